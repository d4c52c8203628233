/*
 * switchState shows or hides a full-size, semi-transparent overlay holding a centred,
 * indeterminate progress bar, built once in the constructor.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A FrameLayout that shows a progress overlay over its children in {@link State#PROGRESS}.
 */
public class ProgressLayout extends FrameLayout {

    public enum State {
        CONTENT,
        PROGRESS
    }

    private static final int OVERLAY_COLOR = 0x80FFFFFF;

    private final FrameLayout overlay;

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(OVERLAY_COLOR);
        // Being clickable, the overlay takes touches so the views under it cannot be used during
        // progress.
        overlay.setClickable(true);
        overlay.setVisibility(GONE);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        overlay.addView(progressBar, new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        addView(overlay, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void switchState(State newState) {
        overlay.setVisibility(newState == State.PROGRESS ? VISIBLE : GONE);
        // Children inflated from XML are added after the constructor and would sit above the
        // overlay; bringing it to the front on each switch keeps it on top.
        overlay.bringToFront();
    }
}
