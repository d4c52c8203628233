/*
 * Under each visible row, draws one of two drawables that the constructor loads once from
 * resources. The choice depends on the adapter's view type at that row's position: rows of the
 * header view type get the header divider and every other type gets the item divider. Each divider
 * is drawn at its intrinsic height and within the list's horizontal padding.
 */
package com.brivivel.android.app.widget.decorators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider under each row: one kind under the rows of the header view type, another under the
 * rest.
 */
public class TwoWayDividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable headerDivider;
    private final int headerViewType;
    private final Drawable itemDivider;

    public TwoWayDividerDecoration(Context context, int headerDividerRes, int headerViewType, int itemDividerRes) {
        this.headerDivider = ContextCompat.getDrawable(context, headerDividerRes);
        this.headerViewType = headerViewType;
        this.itemDivider = ContextCompat.getDrawable(context, itemDividerRes);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Skips children with no adapter position, such as rows being removed, because the
            // view-type lookup needs a real position.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // E.g. with headerViewType 1, a row of type 1 gets headerDivider and a row of type 0
            // gets itemDivider.
            Drawable divider = parent.getAdapter().getItemViewType(position) == headerViewType ? headerDivider : itemDivider;
            int top = child.getBottom();
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                    top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
