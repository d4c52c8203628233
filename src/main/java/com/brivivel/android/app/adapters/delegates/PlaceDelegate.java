package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import rx.functions.Func1;

/**
 * A place's row: name and description, bookmark; the places of a group are indented under it.
 */
public class PlaceDelegate extends BaseGuideDelegate<Place, BaseGuideDelegate.GuideViewHolder> {
    private final Context context;
    private final FollowBookmarkController bookmarkController;
    private final Func1<Integer, Integer> sectionForPosition;
    private final boolean showBookmark;

    private PlaceDelegate(Context context, FollowBookmarkController bookmarkController,
                          Func1<Integer, Integer> sectionForPosition, boolean showBookmark) {
        super(Place.class);
        this.context = context;
        this.bookmarkController = bookmarkController;
        this.sectionForPosition = sectionForPosition;
        this.showBookmark = showBookmark;
    }

    public static PlaceDelegate create(Context context, FollowBookmarkController bookmarkController,
                                       Func1<Integer, Integer> sectionForPosition, boolean showBookmark) {
        return new PlaceDelegate(context, bookmarkController, sectionForPosition, showBookmark);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createGuideViewHolder(context, parent);
    }

    @Override
    void onBindViewHolder(GuideViewHolder holder, Place place, int position) {
        bindGuideItem(holder, place, place.id, place.name, place.description, bookmarkController, showBookmark,
                changed -> { });
        int indent = Utils.dipToPixels(context, sectionForPosition.call(position) >= 0 ? 32 : 16);
        holder.itemView.setPadding(indent, holder.itemView.getPaddingTop(), holder.itemView.getPaddingRight(),
                holder.itemView.getPaddingBottom());
    }
}
