package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A FrameLayout that can put a centered, indeterminate progress indicator over its children.
 * In {@link State#PROGRESS} the indicator is shown on a translucent overlay that takes the touches
 * meant for the children; in {@link State#CONTENT} (the initial state) the overlay is hidden.
 * The overlay is created by the widget itself.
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
        overlay.bringToFront();
    }
}
