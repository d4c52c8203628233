/*
 * Shows Exhibitor items in a sectioned list, with the base adapter handling sections, and supplies
 * fast-scroll titles. One ExhibitorDelegate creates and binds every item row; it is registered as
 * both the regular and the fallback delegate and is also given this adapter. getSectionTitle turns
 * the section at a position into a one-letter label for the fast scroller.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.brivivel.android.app.adapters.base.BaseSectionedItemAdapter;
import com.brivivel.android.app.adapters.delegates.ExhibitorDelegate;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;

import java.util.List;

import rx.functions.Action1;

public class ExhibitorsAdapter extends BaseSectionedItemAdapter<Exhibitor> implements SectionTitleProvider {

    private final ExhibitorDelegate delegate;
    private final com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager<List<Object>> delegatesManager;

    public ExhibitorsAdapter(Context context,
                             FollowBookmarkController followBookmarkController) {
        // Bookmarks are shown by default.
        this(context, followBookmarkController, true);
    }

    public ExhibitorsAdapter(Context context,
                             FollowBookmarkController followBookmarkController,
                             List<Exhibitor> items, boolean showBookmark) {
        this(context, followBookmarkController, showBookmark);
        // Items are set only after the chained constructor has built the delegate manager.
        setItems(items);
    }

    public ExhibitorsAdapter(Context context,
                             FollowBookmarkController followBookmarkController,
                             boolean showBookmark) {
        super(context);

        delegate = ExhibitorDelegate.create(context, followBookmarkController, this, showBookmark);

        delegatesManager = new com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager<>();
        delegatesManager.addDelegate(delegate)
                .setFallbackDelegate(delegate);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // View type 0 belongs to the delegate added first, which is the only delegate here.
        return delegatesManager.onCreateViewHolder(parent, 0);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override public String getSectionTitle(int position) {
        // Returns null when there are no sections or the position maps to no section (a negative
        // index). Otherwise returns the first character of that section's title, so a section
        // "Berlin" gives "B".
        return getSections() != null &&
                getSectionForPosition(position) >= 0 ?
                getSections()[getSectionForPosition(position)].substring(0, 1) :
                null;
    }

    @Override
    public void setOnItemClickListener(final Action1<Exhibitor> onItemClickListener) {
        delegate.setClickListener(onItemClickListener);
        // The full change notice makes RecyclerView rebind rows already on screen after the
        // listener changes.
        notifyDataSetChanged();
    }
}
