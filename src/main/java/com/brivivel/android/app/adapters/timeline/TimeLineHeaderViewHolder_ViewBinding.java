/*
 * Fills TimeLineHeaderViewHolder's header fields from a row view, in the ButterKnife Unbinder
 * style, and nulls them again on unbind. Every lookup is required, so any layout used with a
 * header holder must contain all five ids, including badge_layout.
 */
package com.brivivel.android.app.adapters.timeline;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

/**
 * Binds the author header and the text of a timeline row.
 */
public class TimeLineHeaderViewHolder_ViewBinding implements Unbinder {
  private TimeLineHeaderViewHolder target;

  @UiThread
  public TimeLineHeaderViewHolder_ViewBinding(TimeLineHeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredView checks only that the view is present, not its type, because badgeLayout is
    // declared as a plain View.
    target.badgeLayout = Utils.findRequiredView(source, R.id.badge_layout, "field 'badgeLayout'");
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'nameView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.post_time, "field 'timeView'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.post_text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeLineHeaderViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.badgeLayout = null;
    target.avatarView = null;
    target.nameView = null;
    target.timeView = null;
    target.textView = null;
  }
}
