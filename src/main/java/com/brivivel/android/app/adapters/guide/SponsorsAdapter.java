/*
 * Shows Sponsor items in a sectioned list with fast-scroll titles. One SponsorDelegate, registered
 * as both the regular and the fallback delegate, creates and binds each row, while the base
 * adapter manages sections. The main constructor builds the manager before loading items. Bookmark
 * and level visibility and the click action are all forwarded to the delegate.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.brivivel.android.app.adapters.base.BaseSectionedItemAdapter;
import com.brivivel.android.app.adapters.delegates.SponsorDelegate;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class SponsorsAdapter extends BaseSectionedItemAdapter<Sponsor> implements SectionTitleProvider {

    private final SponsorDelegate delegate;
    private final com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager<List<Object>> delegatesManager;

    public SponsorsAdapter(Context context,
                           FollowBookmarkController followBookmarkController) {
        // Starts with an empty list and with bookmarks shown.
        this(context, followBookmarkController, Collections.emptyList(), true);
    }

    public SponsorsAdapter(Context context,
                           FollowBookmarkController followBookmarkController,
                           List<Sponsor> items,
                           boolean showBookmark) {
        super(context);

        delegate = SponsorDelegate.create(context, followBookmarkController,  this, showBookmark);

        delegatesManager = new com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager<>();
        delegatesManager.addDelegate(delegate)
                .setFallbackDelegate(delegate);
        // Items are loaded last, once the delegate manager exists.
        setItems(items);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // View type 0 belongs to the first delegate added, which is the sponsor delegate.
        return delegatesManager.onCreateViewHolder(parent, 0);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override public String getSectionTitle(int position) {
        // Null when there are no sections or the position lies in no section. Otherwise returns
        // the first character of the section title, so "Gold" gives "G".
        return getSections() != null &&
                getSectionForPosition(position) >= 0 ?
                getSections()[getSectionForPosition(position)].substring(0, 1) :
                null;
    }

    public void setShowLevel(boolean showLevel) {
        // Forwarded to the delegate unchanged; this method sends no change notice of its own.
        delegate.setShowLevel(showLevel);
    }

    @Override
    public void setOnItemClickListener(Action1<Sponsor> listener) {
        // Handed to the delegate as is, with no change notice, unlike ExhibitorsAdapter and
        // PlacesAdapter.
        delegate.setClickListener(listener);
    }
}
