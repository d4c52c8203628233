/*
 * Builds exhibitor rows on the shared guide row, showing the booth as the subtitle and redrawing
 * the row in the owning adapter after a bookmark toggle.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.text.TextUtils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.ExhibitorsAdapter;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

/**
 * An exhibitor's row: name, booth, bookmark.
 */
public class ExhibitorDelegate extends BaseGuideDelegate<Exhibitor, BaseGuideDelegate.GuideViewHolder> {
    private final ExhibitorsAdapter owner;

    private ExhibitorDelegate(Context context, FollowBookmarkController bookmarkController, ExhibitorsAdapter owner, boolean showBookmark) {
        super(Exhibitor.class, context, bookmarkController, showBookmark);
        this.owner = owner;
    }

    public static ExhibitorDelegate create(Context context, FollowBookmarkController bookmarkController,
                                           ExhibitorsAdapter owner, boolean showBookmark) {
        return new ExhibitorDelegate(context, bookmarkController, owner, showBookmark);
    }

    @Override
    void onBindViewHolder(GuideViewHolder holder, Exhibitor exhibitor, int position) {
        // A missing or empty booth gives a null subtitle, which hides the subtitle line; otherwise
        // the booth goes into the booth string resource.
        String booth = TextUtils.isEmpty(exhibitor.booth) ? null : context.getString(R.string.booth, exhibitor.booth);
        // The redraw targets the position bound here, so it assumes the row has not moved since
        // binding.
        bindGuideItem(holder, exhibitor, exhibitor.id, exhibitor.name, booth, () -> owner.notifyItemChanged(position));
    }
}
