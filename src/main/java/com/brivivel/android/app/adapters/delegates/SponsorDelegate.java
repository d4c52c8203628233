/*
 * Builds sponsor rows on the shared guide row, optionally showing the sponsor level as the
 * subtitle and redrawing the row in the owning adapter after a bookmark toggle.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;

import com.brivivel.android.app.adapters.guide.SponsorsAdapter;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

/**
 * A sponsor's row: name, level when shown, bookmark.
 */
public class SponsorDelegate extends BaseGuideDelegate<Sponsor, BaseGuideDelegate.GuideViewHolder> {
    private final SponsorsAdapter owner;
    /**
     * Starts as false, so levels are hidden until setShowLevel turns them on.
     */
    private boolean showLevel;

    private SponsorDelegate(Context context, FollowBookmarkController bookmarkController, SponsorsAdapter owner, boolean showBookmark) {
        super(Sponsor.class, context, bookmarkController, showBookmark);
        this.owner = owner;
    }

    public static SponsorDelegate create(Context context, FollowBookmarkController bookmarkController,
                                         SponsorsAdapter owner, boolean showBookmark) {
        return new SponsorDelegate(context, bookmarkController, owner, showBookmark);
    }

    /**
     * Affects only rows bound afterwards; the caller must redraw rows that are already shown.
     */
    public void setShowLevel(boolean showLevel) {
        this.showLevel = showLevel;
    }

    @Override
    void onBindViewHolder(GuideViewHolder holder, Sponsor sponsor, int position) {
        bindGuideItem(holder, sponsor, sponsor.id, sponsor.name, showLevel ? sponsor.level : null,
                () -> owner.notifyItemChanged(position));
    }
}
