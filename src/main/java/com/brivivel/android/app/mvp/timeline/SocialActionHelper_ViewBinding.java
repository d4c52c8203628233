/*
 * Looks up the three buttons of SocialActionHelper by id in a source view and stores them in its
 * fields; unbind clears them again and can run only once.
 */
package com.brivivel.android.app.mvp.timeline;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

public class SocialActionHelper_ViewBinding implements Unbinder {
  private SocialActionHelper target;

  public SocialActionHelper_ViewBinding(SocialActionHelper target, View source) {
    this.target = target;

    // The required lookups throw when an id is missing or, for the two CheckedTextView fields,
    // when the view has another type.
    target.likeButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.likeButton, "field 'likeButton'", CheckedTextView.class);
    target.replyButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.replyButton, "field 'replyButton'", CheckedTextView.class);
    target.moreButton = butterknife.internal.Utils.findRequiredView(source, R.id.moreButton, "field 'moreButton'");
  }

  @Override
  public void unbind() {
    SocialActionHelper target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likeButton = null;
    target.replyButton = null;
    target.moreButton = null;
  }
}
