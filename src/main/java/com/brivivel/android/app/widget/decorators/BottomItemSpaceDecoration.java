/*
 * Adds bottom space, in pixels, to the adapter's last item only, found by comparing its adapter
 * position with the item count minus one.
 */
package com.brivivel.android.app.widget.decorators;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Room below the last row, so a floating button leaves it readable.
 */
public class BottomItemSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public BottomItemSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With an item count of zero the comparison is against -1, which equals NO_POSITION.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.bottom = space;
        }
    }
}
