/*
 * Sign-up screen: it collects an email, a password, a repeated password and, when shown, an access
 * code, checks them locally, then registers through mSocialProvider. The starting email comes from
 * SignUpParams in onCreate, so it is ready before onViewCreated fills the field; saved state and
 * setEmail can replace it. A registration response that is not verified is turned into an
 * "email_verification" RPC error, so handleJsonRpcError routes every server outcome through one
 * place, opening the verification screen or a dialog. Navigation back to login either pops the
 * back stack and passes the typed email on, or pushes a new LoginFragment carrying it.
 */
package com.brivivel.android.app.fragments.profile;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.base.BaseLoginFragment;
import com.brivivel.android.app.model.profile.LoginResponse;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.rpc.RpcError;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.BrowserUtils;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.ProgressLayout;

public class SignupFragment extends BaseLoginFragment
    implements ParametrizedFragment<SignUpParams> {

  @BindView(R.id.appbar)
  AppBarLayout appBarLayout;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.progress_layout)
  ProgressLayout mProgressLayout;

  /**
   * Not bound by annotation; onViewCreated looks it up by id, so it stays null until then, which
   * is why setEmail checks it.
   */
  FloatLabelEditText emailEditText;
  @BindView(R.id.password_edit_text)
  FloatLabelEditText passwordEditText;
  @BindView(R.id.repeat_password_edit_text)
  FloatLabelEditText repeatPasswordEditText;
  @BindView(R.id.sign_up_info_text_view)
  TextView signUpInfoTextView;
  @BindView(R.id.sign_up_button)
  BrivivelButton mSignupButton;
  @BindView(R.id.app_icon)
  ImageView appIcon;
  @BindView(R.id.app_name)
  TextView appName;
  @BindView(R.id.access_code)
  FloatLabelEditText accessCode;
  @BindView(R.id.access_code_layout)
  View accessCodeLayout;
  @BindView(R.id.need_help)
  View needHelpIV;

  /**
   * Color for the terms-of-service and privacy-policy phrases made clickable in onViewCreated.
   */
  @BindColor(R.color.gunmetal)
  int linkColor;

  AppMetadataHelper appMetadataHelper;

  /**
   * Supplies toolbar background, foreground (icon tint) and text colors; its state is read once in
   * onViewCreated and no listener is attached here.
   */
  com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors> appColorsCursor;
  /**
   * Email to prefill; set from params in onCreate and by setEmail, then copied into the field once
   * the view exists.
   */
  private String email;

  @Override
  protected void showProgress() {
    mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
  }

  @Override
  protected void hideProgress() {
    mProgressLayout.switchState(ProgressLayout.State.CONTENT);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_sign_up;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Read in onCreate rather than onViewCreated so the value is already in place when the field
    // is filled.
    email = getParams(this).email();
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    toolbar.setBackgroundColor(appColorsCursor.getState().background());
    toolbar.setNavigationIcon(Utils.tintedDrawable(toolbar.getNavigationIcon(),
        appColorsCursor.getState().foreground()));
    toolbar.setTitleTextColor(appColorsCursor.getState().text());
    toolbar.setNavigationOnClickListener(CloseClickListener.create(this));
    toolbar.setTitle(getString(R.string.sign_up));

    appIcon.setImageDrawable(appMetadataHelper.getApplicationIconDrawable());
    appName.setText(appMetadataHelper.getApplicationName());
    emailEditText = (FloatLabelEditText)view.findViewById(R.id.email_edit_text);
    emailEditText.setText(email);

    // Restored text replaces the param email, so after recreation the field keeps what the user
    // typed; the "email" key must match onSaveInstanceState.
    if (savedInstanceState != null) {
      emailEditText.setText(savedInstanceState.getString("email"));
    }
    // Each phrase gets a handler that opens the matching page through BrowserUtils, drawn in
    // linkColor.
    Utils.clickify(signUpInfoTextView, getString(R.string.terms_of_services),
        () -> BrowserUtils.showTermsOfService(getActivity()), true, linkColor);
    Utils.clickify(signUpInfoTextView, getString(R.string.privacy_policy),
        () -> BrowserUtils.showPrivacyPolicy(getActivity()), true, linkColor);
    mSignupButton.setOnClickListener(v -> updateAccessCodeIfNeedAndSignup());

    // needHelpIV has width 0 until laid out, so its width is read after the first layout and used
    // as right padding of the access code field; the listener removes itself so this runs once.
    view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        EditText editText = accessCode.getEditText();
        int paddingRight = needHelpIV.getWidth();
        editText.setPadding(editText.getPaddingLeft(),
                            editText.getPaddingTop(),
                            paddingRight,
                            editText.getPaddingBottom());
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    });

    // IME Done on the last field submits through the same path as the button; returning true
    // consumes the action, any other action falls through.
    TextView.OnEditorActionListener done = (textView, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        updateAccessCodeIfNeedAndSignup();
        return true;
      }
      return false;
    };
    // Password always moves focus on; repeat password and access code both submit on Done, and
    // showAccessCodeField switches repeat password between Next and Done.
    passwordEditText.getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
    repeatPasswordEditText.getEditText().setOnEditorActionListener(done);
    accessCode.getEditText().setOnEditorActionListener(done);
  }

  /**
   * When the access code is shown, repeat password gets Next so focus moves on to the code; when
   * hidden, Done submits. If the field is shown while it already holds text, that text is marked
   * invalid and focused, e.g. a code the user entered before being asked again.
   */
  @Override
  public void showAccessCodeField(boolean visible) {
    accessCodeLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    repeatPasswordEditText.getEditText().setImeOptions(visible ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE);

    if (visible && !TextUtils.isEmpty(accessCode.getText())) {
      accessCode.setError(getString(R.string.invalid_event_id));
      Utils.requestFocusAndKeyboard(accessCode.getEditText());
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Key must match the one read in onViewCreated.
    outState.putString("email", emailEditText.getText().toString());
  }

  /**
   * Credentials are checked first; the access code is checked only while its layout is visible,
   * and it is stored in settingsProvider before signup, so the setting is in place when
   * registration starts. A failed check has already shown its error and just returns.
   */
  final void updateAccessCodeIfNeedAndSignup() {
    final String email = emailEditText.getText().toString();
    String password = passwordEditText.getText().toString();
    String repeatPassword = repeatPasswordEditText.getText().toString();
    String accessCode = this.accessCode.getText().toString();
    if (validateCredentials(email, password, repeatPassword)) {
      if (accessCodeLayout.getVisibility() == View.VISIBLE) { //access code enabled
        if (!validateAccessCode(accessCode)) return;
        settingsProvider.setAccessCode(accessCode);
      }
      signup(email, password);
    }
  }

  /**
   * Shows progress and hides the keyboard, then registers; toSingle expects exactly one response.
   * An unverified response becomes an error; a verified one maps to true only when its action is
   * register.
   */
  private void signup(final String email, String password) {
    showProgress();
    Utils.hideKeyboard(getBaseActivity(), mSignupButton);
    observeLoginResult(mSocialProvider
        .register(email, password)
        .flatMap(response -> {
          // an unverified account is reported as an "email_verification" error
          if (!response.isVerified) {
            RpcError error = new RpcError<>();
            error.message = "email_verification";
            return rx.Observable.error(new JsonRpcException(error));
          }
          return rx.Observable.just(response);
        })
        .map(response -> response.action == LoginResponse.Action.register)
        .toSingle());
  }

  /**
   * Returns true only for the three exact, case-sensitive messages handled here; any other message
   * returns false and is left to the caller.
   */
  @Override
  protected boolean handleJsonRpcError(JsonRpcException exception) {
    boolean consumed = false;
    String errorMessage = exception.mRpcError.message;
    if ("email_verification".equals(errorMessage)) {
      // Passes the email as currently typed, not the one from the params, to the verification
      // screen.
      SignUpParams params = SignUpParams.create(emailEditText.getText().toString());
      openModalFragment(ContentSwitcherCompat.asFragment(params, ProfileVerificationFragment.class));
      consumed = true;
    } else {
      // Wraps the activity in BrivivelMaterialTheme so both dialogs use that style.
      ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(),
          R.style.BrivivelMaterialTheme);
      if ("Email is already used".equals(errorMessage)) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(contextThemeWrapper);
        builder
            .content(R.string.this_email_is_already_used_error)
            .positiveText(R.string.log_in)
            .negativeText(android.R.string.cancel)
            .onPositive((materialDialog, action) -> showLoginFragment())
            .onNegative((materialDialog, action) -> materialDialog.dismiss())
            .build();
        MaterialDialog dialog = builder.build();
        // Tying dismissal to a subscription closes the dialog when that subscription is
        // unsubscribed.
        addSubscription(rx.subscriptions.Subscriptions.create(DismissDialogAction.create(dialog)));
        dialog.show();
        consumed = true;
      } else if ("Registration is closed".equals(errorMessage)) {
        // Captured once as a final value; its accessCodeHelpEmail feeds the message text and the
        // send and copy actions.
        final HubSettings hubSettings = settingsProvider.getHubSettings();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(contextThemeWrapper);
        builder
            .title(R.string.unrecognized_email)
            .content(R.string.please_contact_event_organizer, IntentUtils.getSupportEmail(hubSettings.accessCodeHelpEmail))
            .positiveText(R.string.send_email)
            .negativeText(R.string.copy_email_address)
            .neutralText(android.R.string.cancel)
            .onPositive((materialDialog, action) ->
                IntentUtils.sendEmailToSupport(getActivity(), null, hubSettings.accessCodeHelpEmail))
            .onNegative((materialDialog, action) ->
                IntentUtils.copyEmailToSupport(getActivity(), hubSettings.accessCodeHelpEmail))
            .onNeutral((materialDialog, action) -> materialDialog.dismiss())
            .build();
        MaterialDialog dialog = builder.build();
        // Same dismissal tie as above, here with a method reference.
        addSubscription(rx.subscriptions.Subscriptions.create(dialog::dismiss));
        dialog.show();
        consumed = true;
      }
    }
    return consumed;
  }

  /**
   * Checks in a fixed order and stops at the first failure, marking and focusing only that field;
   * returns true only when all pass. Example: a valid email with password "abc12" (5 characters)
   * fails the length check, so only the password field shows an error and repeat password is not
   * compared.
   */
  private boolean validateCredentials(String email, String password, String repeatPassword) {
    if (TextUtils.isEmpty(email)) {
      emailEditText.setError(getString(R.string.email_is_empty));
      Utils.requestFocusAndKeyboard(emailEditText.getEditText());
    } else if (!Utils.isValidEmail(email)) {
      emailEditText.setError(getString(R.string.email_is_invalid));
      Utils.requestFocusAndKeyboard(emailEditText.getEditText());
    } else if (TextUtils.isEmpty(password)) {
      passwordEditText.setError(getString(R.string.password_is_empty));
      Utils.requestFocusAndKeyboard(passwordEditText.getEditText());
    } else if (password.length() < 6) {
      passwordEditText.setError(getString(R.string.password_is_too_short));
      Utils.requestFocusAndKeyboard(passwordEditText.getEditText());
    } else if (!password.equals(repeatPassword)) {
      repeatPasswordEditText.setError(getString(R.string.password_does_not_match));
      Utils.requestFocusAndKeyboard(repeatPasswordEditText.getEditText());
    } else {
      return true;
    }
    return false;
  }

  /**
   * Only emptiness is checked; any non-empty code passes and the server decides validity.
   */
  private boolean validateAccessCode(String accessCode) {
    if (TextUtils.isEmpty(accessCode)) {
      this.accessCode.setError(getString(R.string.please_enter_event_id));
      Utils.requestFocusAndKeyboard(this.accessCode.getEditText());

      return false;
    }
    return true;
  }

  @OnClick(R.id.login)
  public void onLoginClicked() {
    showLoginFragment();
  }

  /**
   * Focus is cleared before switching. A login screen already on the back stack is reused;
   * otherwise a new LoginFragment carrying the typed email slides in from the right, and a later
   * pop plays the reverse slide.
   */
  final void showLoginFragment() {
    View view = getActivity().getCurrentFocus();
    if (view != null) {
      view.clearFocus();
    }
    boolean isBackTransaction = backToLoginFragment();
    if (!isBackTransaction) {
      BaseFragment next = ContentSwitcherCompat.asFragment(SignUpParams.create(emailEditText.getText().toString()), LoginFragment.class);
      getBaseActivity().switchInnerFragment(next, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
    }
  }

  /**
   * The pop is immediate so findFragmentById on this fragment's container already returns the
   * fragment beneath, which must be a LoginFragment or the cast fails; it receives the typed
   * email. With an empty back stack nothing happens and false is returned.
   */
  private boolean backToLoginFragment() {
    FragmentManager fm = getBaseActivity().getSupportFragmentManager();
    if (fm.getBackStackEntryCount() > 0) {
      fm.popBackStackImmediate();
      ((LoginFragment)fm.findFragmentById(getId())).setEmail(emailEditText.getText().toString());

      return true;
    }
    return false;
  }

  @Override
  public boolean onBackPressed() {
    // Handles back only when a back stack entry was popped; false otherwise.
    return backToLoginFragment();
  }

  @Override
  public void injectMembers(AppStageComponent appStageComponent) {
    // The component fills the injected fields, including appMetadataHelper and appColorsCursor
    // used in onViewCreated.
    appStageComponent.inject(this);
  }

  @Override
  public boolean hideSystemToolbar() {
    return true;
  }

  /**
   * Before the view exists only the field is stored and onViewCreated applies it later; afterwards
   * the text box is updated at once.
   */
  public void setEmail(String email) {
    this.email = email;
    if (emailEditText != null) {
      emailEditText.setText(email);
    }
  }

  @Override
  public void onKeyboardShown() {
    // Collapses the app bar with animation while the keyboard is up, and expands it again when the
    // keyboard hides.
    appBarLayout.setExpanded(false, true);
  }

  @Override
  public void onKeyboardHidden() {
    appBarLayout.setExpanded(true, true);
  }
}
