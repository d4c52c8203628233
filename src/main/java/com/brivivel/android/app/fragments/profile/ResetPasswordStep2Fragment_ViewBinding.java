/*
 * Binds ResetPasswordStep2Fragment's message text view and routes taps on the continue button to
 * onContinueClick through a debouncing listener; unbind clears both and may run only once. It uses
 * the same R.id.message and R.id.continue_action ids as the profile verification binding, each
 * looked up in its own fragment's view.
 */
package com.brivivel.android.app.fragments.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResetPasswordStep2Fragment_ViewBinding implements Unbinder {
  private ResetPasswordStep2Fragment target;

  /**
   * Holds the continue button so unbind can remove its listener.
   */
  private View view2131755549;

  public ResetPasswordStep2Fragment_ViewBinding(final ResetPasswordStep2Fragment target,
      View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed message view makes binding fail here instead of when the fragment
    // later uses messageTV.
    target.messageTV = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.continue_action, "method 'onContinueClick'");
    view2131755549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordStep2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other fields means a second unbind throws instead of calling
    // setOnClickListener on a nulled view.
    this.target = null;

    target.messageTV = null;

    view2131755549.setOnClickListener(null);
    view2131755549 = null;
  }
}
