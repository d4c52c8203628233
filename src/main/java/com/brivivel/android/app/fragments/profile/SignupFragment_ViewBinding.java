/*
 * ButterKnife view binding for SignupFragment: after the superclass binds the inherited views, it
 * looks up each annotated view in the inflated layout and assigns it to the fragment's field.
 * Required lookups throw when the id is missing or has the wrong type, while app_icon and app_name
 * are optional and may be left null. The login view gets a debouncing click listener that calls
 * onLoginClicked, and linkColor is resolved from the layout's context. unbind reverses this, and a
 * second call throws.
 */
package com.brivivel.android.app.fragments.profile;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseLoginFragment_ViewBinding;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.ProgressLayout;

public class SignupFragment_ViewBinding extends BaseLoginFragment_ViewBinding {
  private SignupFragment target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View loginView;

  public SignupFragment_ViewBinding(final SignupFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The quoted description, e.g. "field 'appBarLayout'", appears in the exception message when
    // the view is missing.
    target.appBarLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mProgressLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.passwordEditText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'passwordEditText'", FloatLabelEditText.class);
    target.repeatPasswordEditText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.repeat_password_edit_text, "field 'repeatPasswordEditText'", FloatLabelEditText.class);
    target.signUpInfoTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sign_up_info_text_view, "field 'signUpInfoTextView'", TextView.class);
    target.mSignupButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sign_up_button, "field 'mSignupButton'", BrivivelButton.class);
    // Optional lookup: the field is null when the layout has no such id, instead of throwing.
    target.appIcon = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.app_icon, "field 'appIcon'", ImageView.class);
    target.appName = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.app_name, "field 'appName'", TextView.class);
    target.accessCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.access_code, "field 'accessCode'", FloatLabelEditText.class);
    target.accessCodeLayout = butterknife.internal.Utils.findRequiredView(source, R.id.access_code_layout, "field 'accessCodeLayout'");
    target.needHelpIV = butterknife.internal.Utils.findRequiredView(source, R.id.need_help, "field 'needHelpIV'");
    // Here the description names the method, since this view is bound only for its click handler.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.login, "method 'onLoginClicked'");
    loginView = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a quick double
    // tap triggers onLoginClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onLoginClicked();
      }
    });
    Context context = source.getContext();
    // Resolved through ContextCompat with the layout's context, matching the @BindColor on the
    // field.
    target.linkColor = android.support.v4.content.ContextCompat.getColor(context, R.color.gunmetal);
  }

  @Override
  public void unbind() {
    SignupFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.mProgressLayout = null;
    target.passwordEditText = null;
    target.repeatPasswordEditText = null;
    target.signUpInfoTextView = null;
    target.mSignupButton = null;
    target.appIcon = null;
    target.appName = null;
    target.accessCode = null;
    target.accessCodeLayout = null;
    target.needHelpIV = null;

    // Removing the listener stops the login view from keeping a reference to the fragment.
    loginView.setOnClickListener(null);
    loginView = null;

    // Own bindings are cleared first, then the superclass clears the inherited ones.
    super.unbind();
  }
}
