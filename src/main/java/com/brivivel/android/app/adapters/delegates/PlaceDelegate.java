/*
 * Builds place rows on the shared guide row, using the name and description, and indents a place
 * that belongs to a section. The position-to-section function is passed in, so only the owning
 * adapter knows how places are grouped.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;

import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import rx.functions.Func1;

/**
 * A place's row: name and description, bookmark; the places of a group are indented under it.
 */
public class PlaceDelegate extends BaseGuideDelegate<Place, BaseGuideDelegate.GuideViewHolder> {
    /**
     * Maps an adapter position to its section; a negative result means the place is not in any
     * section.
     */
    private final Func1<Integer, Integer> sectionForPosition;

    private PlaceDelegate(Context context, FollowBookmarkController bookmarkController,
                          Func1<Integer, Integer> sectionForPosition, boolean showBookmark) {
        super(Place.class, context, bookmarkController, showBookmark);
        this.sectionForPosition = sectionForPosition;
    }

    public static PlaceDelegate create(Context context, FollowBookmarkController bookmarkController,
                                       Func1<Integer, Integer> sectionForPosition, boolean showBookmark) {
        return new PlaceDelegate(context, bookmarkController, sectionForPosition, showBookmark);
    }

    @Override
    void onBindViewHolder(GuideViewHolder holder, Place place, int position) {
        bindGuideItem(holder, place, place.id, place.name, place.description, () -> { });
        // Sectioned places get 32 dp of left padding and others 16 dp, converted to pixels for the
        // screen.
        int indent = Utils.dipToPixels(context, sectionForPosition.call(position) >= 0 ? 32 : 16);
        // Only the left padding changes and the other three sides keep their values; it is set on
        // every bind so a reused row drops its old indent.
        holder.itemView.setPadding(indent, holder.itemView.getPaddingTop(), holder.itemView.getPaddingRight(),
                holder.itemView.getPaddingBottom());
    }
}
