/*
 * Binds ProfileVerificationFragment's views on top of the base login binding. It looks up the
 * progress layout and the message text view by id, and routes taps on the continue button to
 * onCheckClick. unbind undoes this, then lets the base binding clear its own part, and may run
 * only once.
 */
package com.brivivel.android.app.fragments.profile;

import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseLoginFragment_ViewBinding;
import com.brivivel.android.app.widget.ProgressLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileVerificationFragment_ViewBinding extends BaseLoginFragment_ViewBinding {
  private ProfileVerificationFragment target;

  private View view2131755549;

  public ProfileVerificationFragment_ViewBinding(final ProfileVerificationFragment target,
      View source) {
    // The base binding runs first, so its fields are set before this subclass binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", ProgressLayout.class);
    target.messageTV = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.continue_action, "method 'onCheckClick'");
    // Kept so unbind can detach the click listener from the continue button.
    view2131755549 = view;
    // DebouncingOnClickListener drops a tap that arrives while a previous one is still pending, so
    // a fast double tap does not call onCheckClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileVerificationFragment target = this.target;
    // target is nulled just below, so a second unbind finds null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLayout = null;
    target.messageTV = null;

    view2131755549.setOnClickListener(null);
    view2131755549 = null;

    // Base cleanup runs last, after this subclass's fields and listener are released.
    super.unbind();
  }
}
