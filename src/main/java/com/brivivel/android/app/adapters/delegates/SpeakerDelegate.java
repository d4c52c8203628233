/*
 * Builds speaker rows on the shared guide row, joining the speaker's position and company into the
 * subtitle and redrawing the row in the owning adapter after a bookmark toggle.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;

import com.brivivel.android.app.adapters.guide.SpeakersAdapter;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

/**
 * A speaker's row: name, position and company, bookmark.
 */
public class SpeakerDelegate extends BaseGuideDelegate<Speaker, BaseGuideDelegate.GuideViewHolder> {
    private final SpeakersAdapter owner;

    private SpeakerDelegate(Context context, FollowBookmarkController bookmarkController, SpeakersAdapter owner, boolean showBookmark) {
        super(Speaker.class, context, bookmarkController, showBookmark);
        this.owner = owner;
    }

    public static SpeakerDelegate create(Context context, FollowBookmarkController bookmarkController,
                                         SpeakersAdapter owner, boolean showBookmark) {
        return new SpeakerDelegate(context, bookmarkController, owner, showBookmark);
    }

    @Override
    void onBindViewHolder(GuideViewHolder holder, Speaker speaker, int position) {
        // If both the position and company are empty, the subtitle is empty and hidden; if only
        // one is set, it appears without a comma.
        bindGuideItem(holder, speaker, speaker.id, speaker.getName(), joinNonEmpty(speaker.position, speaker.company),
                () -> owner.notifyItemChanged(position));
    }
}
