/*
 * Step one of a password reset: the user enters an email, which is checked locally and sent
 * through SocialProvider to request a reset email. On success the content switcher moves to the
 * second reset step with that email. The accepted email is kept in emailForPasswordReset and
 * survives recreation through the saved state. When the fragment resumes holding a non-empty
 * email, it returns that email to the calling activity as RESULT_OK and finishes it. Request and
 * timer work is registered through addSubscription, and results are handled on the main thread.
 */
package com.brivivel.android.app.fragments.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.AccessCodeActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.SecurityApiException;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.ResetPasswordParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.ProgressLayout;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ResetPasswordStep1Fragment extends BaseAppFragment
        implements ParametrizedFragment<ResetPasswordParams>, AppStageInjectable {

    /**
     * Used both as the saved-state key and as the extra name in the result intent handed back in
     * onResume.
     */
    public static final String RESET_EMAIL = "reset_email";

    @Inject SocialProvider socialProvider;

    @BindView(R.id.email_edit_text)
    FloatLabelEditText mEmailEditText;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    /**
     * Stays null or empty until a reset request succeeds or a saved value is restored; onResume
     * finishes the activity only when it holds text.
     */
    String emailForPasswordReset;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset_password_step_1;
    }

    @OnClick(R.id.request_reset_code)
    protected void onRequestResetCodeClick() {
        // Validation only checks for emptiness and an '@'. For example, "a@" passes and is left to
        // the server, while "abc" shows the invalid-email error and refocuses the field.
        String email = mEmailEditText.getText().toString();
        if (TextUtils.isEmpty(email)) {
            mEmailEditText.setError(getString(R.string.email_is_empty));
            Utils.requestFocusAndKeyboard(mEmailEditText.getEditText());
        } else if (!email.contains("@")) {
            mEmailEditText.setError(getString(R.string.email_is_invalid));
            Utils.requestFocusAndKeyboard(mEmailEditText.getEditText());
        } else {
            // Progress is shown before the request; both the success and the error callback switch
            // back to CONTENT.
            mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
            // The request is composed with RxUtils.explainRpcErrors, paired with the server text
            // "Document not found" and the localized not-found message.
            addSubscription(socialProvider.profileResetPasswordEmail(email)
                    .compose(RxUtils.explainRpcErrors("Document not found",
                            getString(R.string.reset_password_email_not_found)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ignored -> {
                        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
                        // Stored before the content switch so that onSaveInstanceState and
                        // onResume can see that the request went through.
                        emailForPasswordReset = email;
                        contentSwitcher().switchContent(ContentTypes.RESET_PASSWORD,
                                ResetPasswordParams.secondStep(email));
                    }, error -> {
                        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
                        // A SecurityApiException opens AccessCodeActivity instead of showing an
                        // error; every other failure goes to Utils.userError with the
                        // check-your-email text.
                        if (error instanceof SecurityApiException) {
                            startActivity(AccessCodeActivity.intent(getBaseActivity()));
                        } else {
                            Utils.userError(getBaseActivity(), error,
                                    getString(R.string.error_please_check_your_email),
                                    "reset pass step 1 error");
                        }
                    }));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBaseActivity().setupTitle(this);

        // On first creation the field is pre-filled from the navigation params. On recreation the
        // field is not overwritten, and only the remembered email is read back.
        if (savedInstanceState == null) {
            mEmailEditText.setText(getParams(this).email());
        } else if (savedInstanceState.containsKey(RESET_EMAIL)) {
            emailForPasswordReset = savedInstanceState.getString(RESET_EMAIL);
        }

        // Puts the cursor after any pre-filled text.
        mEmailEditText.getEditText().setSelection(mEmailEditText.getEditText().length());
        mEmailEditText.getEditText().setOnEditorActionListener(
                (TextView textView, int actionId, KeyEvent event) -> {
                    // The keyboard's Done action runs the same validation and request as the
                    // button; other actions return false so default handling continues.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        onRequestResetCodeClick();
                        return true;
                    }
                    return false;
                });

        // Show the keyboard shortly after the view is laid out
        addSubscription(Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> Utils.requestFocusAndKeyboard(mEmailEditText.getEditText())));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reset code was already requested: hand the email back to the caller
        if (!TextUtils.isEmpty(emailForPasswordReset)) {
            Intent intent = new Intent();
            intent.putExtra(RESET_EMAIL, emailForPasswordReset);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A null email is saved too. On restore containsKey is true but getString yields null, so
        // onResume does not finish the activity.
        outState.putString(RESET_EMAIL, emailForPasswordReset);
        super.onSaveInstanceState(outState);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.reset_password);
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        // Fills the @Inject socialProvider field; this has to happen before
        // onRequestResetCodeClick uses it.
        component.inject(this);
    }
}
