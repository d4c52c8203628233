/*
 * Draws one divider drawable under every visible child of a RecyclerView, spanning the list's
 * width inside its horizontal padding.
 */
package com.brivivel.android.app.widget.decorators;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The divider drawn under each row.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public DividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The divider starts at the child's bottom edge and is drawn at its intrinsic height.
            // getItemOffsets is not overridden, so no gap is reserved for it.
            divider.setBounds(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
