/*
 * Stand-in for the recyclerviewfastscroll library (com.futuremind.recyclerviewfastscroll), which no
 * registry here serves.
 */
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Supplies the two views a FastScroller shows: the draggable handle and the bubble with the
 * current section title.
 */
public abstract class ScrollerViewProvider {
    private FastScroller scroller;

    void setFastScroller(FastScroller scroller) {
        this.scroller = scroller;
    }

    protected FastScroller getScroller() {
        return scroller;
    }

    protected Context getContext() {
        return scroller == null ? null : scroller.getContext();
    }

    public abstract View provideHandleView(ViewGroup container);

    public abstract View provideBubbleView(ViewGroup container);

    public abstract TextView provideBubbleTextView();

    protected boolean isBubbleEnabled() {
        return true;
    }
}
