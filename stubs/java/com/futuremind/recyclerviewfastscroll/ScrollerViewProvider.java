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

    /** The FastScroller this provider was given to, or null before that. */
    protected FastScroller getScroller() {
        return scroller;
    }

    /** The FastScroller's Context, or null before the provider was given to one. */
    protected Context getContext() {
        return scroller == null ? null : scroller.getContext();
    }

    /** Creates the handle view; container is the FastScroller, which adds the view itself. */
    public abstract View provideHandleView(ViewGroup container);

    /** Creates the bubble view; container is the FastScroller, which adds the view itself. */
    public abstract View provideBubbleView(ViewGroup container);

    /** The TextView (inside or equal to the bubble view) that shows the section title. */
    public abstract TextView provideBubbleTextView();

    /** Whether the bubble may be shown at all; true unless a subclass says otherwise. */
    protected boolean isBubbleEnabled() {
        return true;
    }
}
