/*
 * Looks up ContentViewHolder's likes_comments_count view after the parent binding has set the
 * header fields, and clears that field before the parent's unbind runs.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class ContentViewHolder_ViewBinding extends TimeLineHeaderViewHolder_ViewBinding {
  private ContentViewHolder target;

  public ContentViewHolder_ViewBinding(ContentViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.likesCommentsCountTV = Utils.findRequiredViewAsType(source, R.id.likes_comments_count, "field 'likesCommentsCountTV'", TextView.class);
  }

  @Override
  public void unbind() {
    ContentViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.likesCommentsCountTV = null;

    super.unbind();
  }
}
