/*
 * Binds the email field and the progress layout of ResetPasswordStep1Fragment by id, and routes
 * taps on the request button to onRequestResetCodeClick through a debouncing listener. unbind
 * clears those fields and the listener, and throws if called a second time. It implements Unbinder
 * directly, so there is no parent binding to call first or last.
 */
package com.brivivel.android.app.fragments.profile;

import android.view.View;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.ProgressLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResetPasswordStep1Fragment_ViewBinding implements Unbinder {
  private ResetPasswordStep1Fragment target;

  private View view2131755548;

  public ResetPasswordStep1Fragment_ViewBinding(final ResetPasswordStep1Fragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails immediately if the id is absent or the view has another type,
    // so layout mismatches surface when binding rather than on first use.
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.email_edit_text, "field 'mEmailEditText'", FloatLabelEditText.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    view = Utils.findRequiredView(source, R.id.request_reset_code, "method 'onRequestResetCodeClick'");
    // Kept so unbind can remove the click listener from the request button.
    view2131755548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestResetCodeClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordStep1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above and throw.
    this.target = null;

    // Nulling the fragment's view fields stops it holding views after unbinding.
    target.mEmailEditText = null;
    target.mProgressLayout = null;

    view2131755548.setOnClickListener(null);
    view2131755548 = null;
  }
}
