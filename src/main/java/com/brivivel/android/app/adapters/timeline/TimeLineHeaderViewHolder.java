/*
 * Binds a content entry's author header and text: the name, a relative time, the text, and an
 * avatar drawable fetched through the shared avatar helper. The view fields are filled by the
 * binding class while the TimelineViewHolder constructor runs, so they are ready before any
 * subclass constructor body.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;
import com.brivivel.android.app.utils.AvatarUtils;

/**
 * The author of a post (picture, name, when) above its text.
 */
public abstract class TimeLineHeaderViewHolder extends TimelineViewHolder {
    private final AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> holderHelper;
    View badgeLayout;
    ImageView avatarView;
    TextView nameView;
    TextView timeView;
    TextView textView;

    public TimeLineHeaderViewHolder(BaseSocialContentAdapter adapter,
                                    AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> holderHelper, View itemView) {
        super(adapter, itemView);
        this.holderHelper = holderHelper;
    }

    public void bindView(AbstractTimeLineContentEntry entry, Context context) {
        nameView.setText(entry.owner.badge.attrs.name);
        // A createdAt of 0 clears the time text rather than showing a span measured from the
        // epoch; any other value becomes text relative to now, such as "5 minutes ago".
        timeView.setText(entry.createdAt == 0 ? null : DateUtils.getRelativeTimeSpanString(entry.createdAt));
        textView.setText(entry.text);
        // The size is read on every bind, in pixels for the current density, and passed to the
        // helper together with this holder and the target view.
        int size = context.getResources().getDimensionPixelSize(R.dimen.avatar_size);
        avatarView.setImageDrawable(holderHelper.getAvatarDrawable(context, this, avatarView, entry.owner.badge, size));
    }
}
