/*
 * Changes the account password, given the current one. The save button checks three things in
 * order: the old password is non-empty, the new one has at least 6 characters, and the repeat
 * matches it exactly. Only the first failure shows an error. When all pass, profileChangePassword
 * runs through saveAndClose, and a Wrong password reply is paired with its localized text. The
 * screen opens modally.
 */
package com.brivivel.android.app.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseProfileFragment;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.ProgressLayout;

/**
 * Changes the password, given the current one.
 */
public class ChangePasswordFragment extends BaseProfileFragment {

    FloatLabelEditText oldPasswordEditText;
    FloatLabelEditText passwordEditText;
    FloatLabelEditText repeatPasswordEditText;
    ProgressLayout progressLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        oldPasswordEditText = (FloatLabelEditText) view.findViewById(R.id.old_password_edit_text);
        passwordEditText = (FloatLabelEditText) view.findViewById(R.id.password_edit_text);
        repeatPasswordEditText = (FloatLabelEditText) view.findViewById(R.id.repeat_password_edit_text);
        progressLayout = (ProgressLayout) view.findViewById(R.id.progress_layout);
        view.findViewById(R.id.save_button).setOnClickListener(v -> onSaveClick());
    }

    void onSaveClick() {
        // None of the password fields are trimmed, so spaces are part of each value.
        String oldPassword = oldPasswordEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        if (TextUtils.isEmpty(oldPassword)) {
            oldPasswordEditText.setError(getString(R.string.password_is_empty));
        } else if (password.length() < 6) {
            passwordEditText.setError(getString(R.string.password_is_too_short));
        } else if (!password.equals(repeatPasswordEditText.getText().toString())) {
            repeatPasswordEditText.setError(getString(R.string.password_does_not_match));
        } else {
            // Reached only when all three checks pass. The last argument is the tag for the
            // failure.
            saveAndClose(progressLayout, socialProvider.profileChangePassword(oldPassword, password)
                    .compose(RxUtils.explainRpcErrors("Wrong password", getString(R.string.wrong_password))),
                    "change password error");
        }
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.change_password);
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
