/*
 * Changes the login email, with the current password as confirmation. The save button checks, in
 * order, that the email is non-empty, that it is valid, and that the password is non-empty, and
 * stops at the first failure. Only then does it send profileChangeEmail through saveAndClose, with
 * two server messages paired with localized texts. The screen opens modally.
 */
package com.brivivel.android.app.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseProfileFragment;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.ProgressLayout;

/**
 * Changes the email the user logs in with; the password confirms it is them.
 */
public class ChangeEmailFragment extends BaseProfileFragment {

    FloatLabelEditText emailEditText;
    FloatLabelEditText passwordEditText;
    ProgressLayout progressLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_email;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emailEditText = (FloatLabelEditText) view.findViewById(R.id.email_edit_text);
        passwordEditText = (FloatLabelEditText) view.findViewById(R.id.password_edit_text);
        progressLayout = (ProgressLayout) view.findViewById(R.id.progress_layout);
        view.findViewById(R.id.save_button).setOnClickListener(v -> onSaveClick());
    }

    void onSaveClick() {
        // The email is trimmed before checking, so surrounding spaces neither fail the empty check
        // nor reach the server.
        String email = emailEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString();
        if (TextUtils.isEmpty(email)) {
            emailEditText.setError(getString(R.string.email_is_empty));
        } else if (!Utils.isValidEmail(email)) {
            emailEditText.setError(getString(R.string.email_is_invalid));
        } else if (TextUtils.isEmpty(password)) {
            passwordEditText.setError(getString(R.string.password_is_empty));
        } else {
            // Wrong password and Email is already used are each paired with a localized string.
            // The last argument is the tag for the failure.
            saveAndClose(progressLayout, socialProvider.profileChangeEmail(email, password)
                    .compose(RxUtils.explainRpcErrors(
                            "Wrong password", getString(R.string.wrong_password),
                            "Email is already used", getString(R.string.email_used_by_another_account))),
                    "change email error");
        }
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.change_email);
    }

    @Override
    public boolean startInModalMode() {
        // Returning true opens the screen in modal mode.
        return true;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
