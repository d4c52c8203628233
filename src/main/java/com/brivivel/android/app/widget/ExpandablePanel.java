/*
 * Clamps its measured height to 120 dp until expand() is called, after which the content's full
 * height is used. canExpand reads the height from the last measure, so it only gives a useful
 * answer after a layout pass.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows the top of its content until it is expanded.
 */
public class ExpandablePanel extends FrameLayout {
    private final int collapsedHeight;
    private int contentHeight;
    private boolean expanded;

    public ExpandablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At density 2.0 this is 240 px; the cast truncates any fraction.
        collapsedHeight = (int) (120 * getResources().getDisplayMetrics().density);
    }

    public boolean canExpand() {
        return !expanded && contentHeight > collapsedHeight;
    }

    public void expand() {
        expanded = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        contentHeight = getMeasuredHeight();
        // The full height is still stored in contentHeight, so canExpand knows there is more to
        // show.
        if (!expanded && contentHeight > collapsedHeight) {
            setMeasuredDimension(getMeasuredWidth(), collapsedHeight);
        }
    }
}
