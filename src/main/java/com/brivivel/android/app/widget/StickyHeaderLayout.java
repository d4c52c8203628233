/*
 * Shows or hides its sticky_content child and asks the section indexer to fill it for the section
 * of the first visible list item. Callers pass that position to onScrolled, while doTheStickyThing
 * sets the indexer and updates at once. Without an indexer it looks for a RecyclerView with id
 * recycler_view in its parent, uses that adapter when it implements the indexer, and updates again
 * after each full data change.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.brivivel.android.app.R;
import com.brivivel.android.app.utils.StickyHeaderSectionIndexer;

/**
 * Keeps the title of the list's current section on top of it, in its child sticky_content.
 */
public class StickyHeaderLayout extends FrameLayout {
    private StickyHeaderSectionIndexer indexer;

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void doTheStickyThing(RecyclerView recyclerView, StickyHeaderSectionIndexer indexer) {
        this.indexer = indexer;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a LinearLayoutManager is asked for the first visible position; with other managers
        // the header is left as it is.
        if (layoutManager instanceof LinearLayoutManager) {
            onScrolled(((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition());
        }
    }

    public void onScrolled(int firstVisiblePos) {
        // Looked up only while no indexer is known; once found or set, it is kept.
        if (indexer == null) {
            View list = ((View) getParent()).findViewById(R.id.recycler_view);
            RecyclerView.Adapter adapter = list instanceof RecyclerView ? ((RecyclerView) list).getAdapter() : null;
            indexer = adapter instanceof StickyHeaderSectionIndexer ? (StickyHeaderSectionIndexer) adapter : null;
            if (indexer != null) {
                adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        // Posted so the update runs after the list has laid out the new data.
                        list.post(() -> doTheStickyThing((RecyclerView) list, indexer));
                    }
                });
            }
        }
        int current = indexer == null || firstVisiblePos < 0 ? -1 : indexer.getSectionForPosition(firstVisiblePos);
        // INVISIBLE rather than GONE keeps the header's space while there is no section, such as
        // position -1 for an empty list.
        findViewById(R.id.sticky_content).setVisibility(current < 0 ? View.INVISIBLE : View.VISIBLE);
        if (current >= 0) {
            indexer.updateHeaderView(this, current);
        }
    }
}
