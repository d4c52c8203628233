/*
 * Shows Speaker items in a sectioned list with fast-scroll titles. A single SpeakerDelegate, added
 * as both the regular and the fallback delegate, creates and binds each item row, while the base
 * adapter manages sections and item storage. The constructors chain so the delegate manager exists
 * before any items are set. getSectionTitle gives the fast scroller a one-letter label for the
 * section at a position.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.brivivel.android.app.adapters.base.BaseSectionedItemAdapter;
import com.brivivel.android.app.adapters.delegates.SpeakerDelegate;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;

import java.util.List;

import rx.functions.Action1;

public class SpeakersAdapter extends BaseSectionedItemAdapter<Speaker> implements SectionTitleProvider {

    private final SpeakerDelegate delegate;
    private final com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager<List<Object>> delegatesManager;

    public SpeakersAdapter(Context context,
                           FollowBookmarkController followBookmarkController) {
        // Shows bookmarks unless the caller uses the three-argument form with false.
        this(context, followBookmarkController, true);
    }

    public SpeakersAdapter(Context context,
                           FollowBookmarkController followBookmarkController,
                           List<Speaker> items, boolean showBookmark) {
        this(context, followBookmarkController, showBookmark);
        setItems(items);
    }

    public SpeakersAdapter(Context context,
                           FollowBookmarkController followBookmarkController,
                           boolean showBookmark) {
        super(context);

        // The adapter itself is handed to the delegate, along with the bookmark setting.
        delegate = SpeakerDelegate.create(context, followBookmarkController,this, showBookmark);

        delegatesManager = new com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager<>();
        delegatesManager.addDelegate(delegate)
                .setFallbackDelegate(delegate);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // Always asks for view type 0, which belongs to the delegate added first; because the same
        // delegate is also the fallback, every item row comes from it.
        return delegatesManager.onCreateViewHolder(parent, 0);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override public String getSectionTitle(int position) {
        // Null when there are no sections or the position has no section. Otherwise returns the
        // first letter of the section title, so "Keynotes" gives "K".
        return getSections() != null &&
                getSectionForPosition(position) >= 0 ?
                getSections()[getSectionForPosition(position)].substring(0, 1) :
                null;
    }

    @Override
    public void setOnItemClickListener(final Action1<Speaker> onItemClickListener) {
        // Only the delegate is updated; this call sends no change notice and so triggers no rebind
        // by itself.
        delegate.setClickListener(onItemClickListener);
    }
}
