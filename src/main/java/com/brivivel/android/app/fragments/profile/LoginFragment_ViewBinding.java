/*
 * Connects a LoginFragment to its inflated layout. The constructor first lets
 * BaseLoginFragment_ViewBinding bind the inherited views, then looks up each of LoginFragment's
 * annotated views by id, attaches debounced click handlers for the login and sign-up buttons, and
 * reads the margin dimension. unbind reverses this, clearing the fragment's fields and both click
 * listeners before the base binding unbinds. emailEditText is not bound here, because
 * LoginFragment finds it itself in onViewCreated.
 */
package com.brivivel.android.app.fragments.profile;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseLoginFragment_ViewBinding;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.ProgressLayout;

public class LoginFragment_ViewBinding extends BaseLoginFragment_ViewBinding {
  private LoginFragment target;

  /**
   * Views whose listeners were set, kept so unbind can remove those listeners.
   */
  private View loginButtonClick;
  private View signUpClick;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    super(target, source);
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'passwordEditText'", FloatLabelEditText.class);
    target.forgotPasswordTV = Utils.findRequiredViewAsType(source, R.id.forgot_password_text_view, "field 'forgotPasswordTV'", TextView.class);
    View view;
    // One view serves as the loginButton field and as the click target for loginWithEmail; the
    // description string names both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'loginWithEmail'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", BrivivelButton.class);
    loginButtonClick = view;
    // DebouncingOnClickListener ignores clicks that follow each other too quickly, so a double tap
    // does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWithEmail();
      }
    });
    target.accessCode = Utils.findRequiredViewAsType(source, R.id.access_code, "field 'accessCode'", FloatLabelEditText.class);
    target.accessCodeLayout = Utils.findRequiredView(source, R.id.access_code_layout, "field 'accessCodeLayout'");
    target.needHelpIV = Utils.findRequiredView(source, R.id.need_help, "field 'needHelpIV'");
    view = Utils.findRequiredView(source, R.id.sign_up, "method 'showSignupFragment'");
    signUpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSignupFragment();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // margin_tiny converted to whole pixels.
    target.forgotPasswordMargin = res.getDimensionPixelSize(R.dimen.margin_tiny);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind fails here, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.mProgressLayout = null;
    target.passwordEditText = null;
    target.forgotPasswordTV = null;
    target.loginButton = null;
    target.accessCode = null;
    target.accessCodeLayout = null;
    target.needHelpIV = null;

    // Listeners are removed so the released views no longer call into the fragment.
    loginButtonClick.setOnClickListener(null);
    loginButtonClick = null;
    signUpClick.setOnClickListener(null);
    signUpClick = null;

    super.unbind();
  }
}
