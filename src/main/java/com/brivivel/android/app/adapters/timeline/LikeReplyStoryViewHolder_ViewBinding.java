/*
 * Uses the ButterKnife Unbinder pattern for LikeReplyStoryViewHolder. The constructor looks up
 * each required view under the source view, writes it into the holder's field, and also reads the
 * avatar size dimension in pixels. unbind can run only once: it nulls the view fields and drops
 * the holder, while iconSize, a plain int, keeps its value.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds a story's texts, its author's picture and the frame of the quoted post.
 */
public class LikeReplyStoryViewHolder_ViewBinding implements Unbinder {
  private LikeReplyStoryViewHolder target;

  @UiThread
  public LikeReplyStoryViewHolder_ViewBinding(LikeReplyStoryViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and
    // names the quoted field in the message, so a layout mismatch fails at bind time rather than
    // as a later null.
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.story_time, "field 'mTimeTextView'", TextView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.story_text, "field 'mContentTextView'", TextView.class);
    target.commentTextView = Utils.findRequiredViewAsType(source, R.id.story_comment, "field 'commentTextView'", TextView.class);
    target.userImageView = Utils.findRequiredViewAsType(source, R.id.story_avatar, "field 'userImageView'", RoundedImageView.class);
    target.originalMessageContainer = Utils.findRequiredViewAsType(source, R.id.original_message_container, "field 'originalMessageContainer'", ViewGroup.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Read once per binding, in pixels for the current screen density.
    target.iconSize = res.getDimensionPixelSize(R.dimen.avatar_size);
  }

  @Override
  public void unbind() {
    LikeReplyStoryViewHolder target = this.target;
    // target is nulled by the first unbind, so a second call throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTextView = null;
    target.mContentTextView = null;
    target.commentTextView = null;
    target.userImageView = null;
    target.originalMessageContainer = null;
  }
}
