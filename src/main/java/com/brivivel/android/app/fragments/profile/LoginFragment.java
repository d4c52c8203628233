/*
 * Runs the email and password login screen. loginWithEmail validates the form and may store an
 * access code, then login sends the credentials through api.login and hands the resulting boolean
 * to the inherited observeLoginResult. An unverified account is turned into a JsonRpcException
 * with message "email_verification", and handleJsonRpcError answers that by opening
 * ProfileVerificationFragment modally. The email comes from the SignUpParams in onCreate, is shown
 * in emailEditText, survives recreation through onSaveInstanceState, and is passed on to sign-up,
 * password reset and verification. showAccessCodeField reveals the access-code field and switches
 * the password field's keyboard action to match.
 */
package com.brivivel.android.app.fragments.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.base.BaseLoginFragment;
import com.brivivel.android.app.model.profile.LoginResponse;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.rpc.RpcError;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.ResetPasswordParams;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.ProgressLayout;

public class LoginFragment extends BaseLoginFragment implements ParametrizedFragment<SignUpParams> {

    @BindView(R.id.access_code_layout)
    View accessCodeLayout;
    @BindView(R.id.access_code)
    FloatLabelEditText accessCode;
    @BindView(R.id.forgot_password_text_view)
    TextView forgotPasswordTV;
    @BindDimen(R.dimen.margin_tiny)
    int forgotPasswordMargin;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    @BindView(R.id.need_help)
    View needHelpIV;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    /**
     * Colour state set by LoginFragment_MembersInjector.injectMembers; onViewCreated reads it, so
     * injection has to happen before the view is created.
     */
    com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors> appColorsCursor;

    /**
     * Email from the SignUpParams or from setEmail; read only in onViewCreated to prefill the
     * field.
     */
    private String email;
    /**
     * Not bound by annotation but looked up in onViewCreated, so it stays null until the view
     * exists, which setEmail checks for.
     */
    FloatLabelEditText emailEditText;
    @BindView(R.id.password_edit_text) FloatLabelEditText passwordEditText;
    @BindView(R.id.login_button) BrivivelButton loginButton;

    @Override
    protected void showProgress() {
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
    }

    @Override
    protected void hideProgress() {
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        email = getParams(this).email();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Background, navigation icon tint and title colour all come from the current appearance
        // colours; the navigation button finishes the whole activity rather than popping a
        // fragment.
        toolbar.setBackgroundColor(appColorsCursor.getState().background());
        toolbar.setNavigationIcon(Utils.tintedDrawable(toolbar.getNavigationIcon(), appColorsCursor.getState().foreground()));
        toolbar.setTitleTextColor(appColorsCursor.getState().text());
        toolbar.setNavigationOnClickListener(v -> getBaseActivity().finish());
        toolbar.setTitle(getString(R.string.log_in));

        emailEditText = (FloatLabelEditText) view.findViewById(R.id.email_edit_text);
        emailEditText.setText(email);
        // A saved email replaces the one from the params, so text typed before a recreation is
        // kept.
        if (savedInstanceState != null) {
            emailEditText.setText(savedInstanceState.getString("email"));
        }
        // Turns the forgot-password text into a link that runs passwordRecovery.
        Utils.clickify(forgotPasswordTV, getString(R.string.forgot_password), this::passwordRecovery, false);

        // The need-help view's width is only known after layout, so the padding waits for the
        // first layout pass.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the padding change below does not trigger this listener again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                EditText editText = accessCode.getEditText();
                // Right padding equal to the need-help view's width keeps the access-code text
                // clear of it; a 48 px wide view gives 48 px of right padding.
                editText.setPadding(
                        editText.getPaddingLeft(),
                        editText.getPaddingTop(),
                        needHelpIV.getWidth(),
                        editText.getPaddingBottom());
            }
        });

        // The keyboard's done action submits the form.
        TextView.OnEditorActionListener listener = (v, actionId, event) -> {
            // Returning true marks the action consumed; any other action, such as NEXT, returns
            // false and is left to the default handling, which moves focus on.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                loginWithEmail();
                return true;
            }
            return false;
        };
        accessCode.getEditText().setOnEditorActionListener(listener);
        passwordEditText.getEditText().setOnEditorActionListener(listener);
        passwordEditText.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The forgot-password link is visible only while the password is empty and
                // disappears once the user types one.
                forgotPasswordTV.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the typed email, not the params value, for onViewCreated to restore.
        outState.putString("email", emailEditText.getText().toString());
    }

    @OnClick(R.id.login_button)
    public void loginWithEmail() {
        final String email = emailEditText.getText().toString();
        final String password = passwordEditText.getText().toString();
        String accessCode = this.accessCode.getText().toString();

        // Checks stop at the first failure; for example "user.example" with any password is
        // stopped at the missing "@" and nothing is sent.
        if (validateCredentials(email, password)) {
            // If need enter access code
            if (this.accessCodeLayout.getVisibility() == View.VISIBLE) {
                if (validateAccessCode(accessCode)) {
                    // The code is stored in settings before the request, so it is kept even if the
                    // login then fails.
                    settingsProvider.setAccessCode(accessCode);
                } else {
                    return;
                }
            }

            login(email, password);
        }
    }

    private void login(String email, String password) {
        showProgress();
        Utils.hideKeyboard(getBaseActivity(), loginButton);
        // isVerified is checked in the flatMap before the map, because the map keeps only whether
        // the action is register and drops the rest of the response.
        observeLoginResult(
                api.login(email, password)
                        // Unverified accounts continue as an email verification error.
                        .flatMap(response -> {
                            if (!response.isVerified) {
                                RpcError error = new RpcError<>();
                                error.message = "email_verification";
                                return rx.Observable.error(new JsonRpcException(error));
                            }
                            return rx.Observable.just(response);
                        })
                        .map(response -> response.action == LoginResponse.Action.register)
                        .compose(RxUtils.explainRpcErrors(
                                "wrong_email_pass", getString(R.string.email_or_password_is_invalid),
                                "Email not found", getString(R.string.email_or_password_is_invalid))
                        )
                        .toSingle());
    }

    @OnClick(R.id.sign_up)
    public void showSignupFragment() {
        // With a back stack entry the previous sign-up screen is reused and given the current
        // email; only otherwise is a new SignupFragment pushed with slide animations.
        if (!backToSignupFragment()) {
            BaseFragment signupFragment = ContentSwitcherCompat
                    .asFragment(SignUpParams.create(emailEditText.getText().toString()), SignupFragment.class);
            getBaseActivity().switchInnerFragment(signupFragment, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    protected boolean handleJsonRpcError(JsonRpcException error) {
        // Only the marker error built in login is handled here, and true reports it as handled;
        // any other RPC error returns false.
        if ("email_verification".equals(error.mRpcError.message)) {
            SignUpParams params = SignUpParams.create(emailEditText.getText().toString());
            BaseFragment fragment = ContentSwitcherCompat.asFragment(params, ProfileVerificationFragment.class);
            openModalFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public void showAccessCodeField(boolean isRequired) {
        accessCodeLayout.setVisibility(isRequired ? View.VISIBLE : View.GONE);
        // Change ime option key of password field
        passwordEditText.getEditText().setImeOptions(isRequired ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE);
        // With the code required, a code that is already filled in is marked with the
        // invalid-event message and focused so the user can correct it.
        if (isRequired && !TextUtils.isEmpty(accessCode.getText())) {
            accessCode.setError(getString(R.string.invalid_event_id));
            Utils.requestFocusAndKeyboard(accessCode.getEditText());
        }
    }

    /**
     * Validates in a fixed order (empty email, email without "@", empty password), puts the error
     * on the first failing field and focuses it; the email check only looks for an "@" anywhere in
     * the text.
     */
    private boolean validateCredentials(String email, String pass) {
        if (TextUtils.isEmpty(email)) {
            emailEditText.setError(getString(R.string.email_is_empty));
            Utils.requestFocusAndKeyboard(emailEditText.getEditText());
            return false;
        } else if (!email.contains("@")) {
            emailEditText.setError(getString(R.string.email_is_invalid));
            Utils.requestFocusAndKeyboard(emailEditText.getEditText());
            return false;
        } else if (TextUtils.isEmpty(pass)) {
            passwordEditText.setError(getString(R.string.password_is_empty));
            Utils.requestFocusAndKeyboard(passwordEditText.getEditText());
            return false;
        }
        return true;
    }

    private boolean validateAccessCode(String value) {
        if (TextUtils.isEmpty(value)) {
            accessCode.setError(getString(R.string.please_enter_event_id));
            Utils.requestFocusAndKeyboard(accessCode.getEditText());
            return false;
        }
        return true;
    }

    /**
     * Opens the reset-password flow prefilled with the current email; request code 43 is matched
     * again in onActivityResult.
     */
    final void passwordRecovery() {
        contentSwitcher().switchContentForResult(
                ContentTypes.RESET_PASSWORD,
                ResetPasswordParams.firstStep(emailEditText.getText().toString()),
                43);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 43 is handled here; every other code goes to the superclass.
        if (requestCode == 43) {
            if (resultCode == Activity.RESULT_OK) {
                // if reset successful - set email to updated
                emailEditText.setText(data.getStringExtra(ResetPasswordStep1Fragment.RESET_EMAIL));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    public void injectMembers(AppStageComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public boolean onBackPressed() {
        // true when it went back to the previous sign-up screen, false when there was no back
        // stack entry to pop.
        return backToSignupFragment();
    }

    private boolean backToSignupFragment() {
        FragmentManager fm = getBaseActivity().getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            // Popped immediately so that findFragmentById below sees the restored fragment in this
            // fragment's container.
            fm.popBackStackImmediate();
            // The fragment now in this container is cast to SignupFragment and given the current
            // email.
            SignupFragment prevFragment = (SignupFragment) fm.findFragmentById(getId());
            prevFragment.setEmail(emailEditText.getText().toString());
            return true;
        }
        return false;
    }

    @Override
    public void onKeyboardShown() {
        // Collapses the app bar with animation while the keyboard is up; onKeyboardHidden expands
        // it again.
        appBarLayout.setExpanded(false, true);
    }

    @Override
    public void onKeyboardHidden() {
        appBarLayout.setExpanded(true, true);
    }

    public void setEmail(String email) {
        this.email = email;
        // Before the view exists only the field is updated, and onViewCreated applies it when it
        // runs.
        if (emailEditText != null) {
            emailEditText.setText(email);
        }
    }
}
