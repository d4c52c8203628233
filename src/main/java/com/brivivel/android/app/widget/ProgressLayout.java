package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A FrameLayout that can put a centered, indeterminate progress indicator over its children.
 * In {@link State#PROGRESS} the indicator is shown on a translucent overlay and touches do not
 * reach the children; in {@link State#CONTENT} (the initial state) the overlay is hidden.
 * The overlay is created by the widget itself and always stays above the other children.
 */
public class ProgressLayout extends FrameLayout {

    /** What the layout shows. */
    public enum State {
        /** Only the children. */
        CONTENT,
        /** The children under a progress overlay that swallows touches. */
        PROGRESS
    }

    private static final int OVERLAY_COLOR = 0x80FFFFFF;

    private final FrameLayout overlay;
    private State state = State.CONTENT;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(OVERLAY_COLOR);
        // Clickable so that a touch on the overlay is consumed instead of passed on.
        overlay.setClickable(true);
        overlay.setVisibility(GONE);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        overlay.addView(progressBar, new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        addView(overlay, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Inserts every other child below the overlay, so the overlay is always drawn on top.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (overlay != null && child != overlay && overlay.getParent() == this) {
            int overlayIndex = indexOfChild(overlay);
            if (index < 0 || index > overlayIndex) {
                index = overlayIndex;
            }
        }
        super.addView(child, index, params);
    }

    /**
     * Shows ({@link State#PROGRESS}) or hides ({@link State#CONTENT}) the progress overlay.
     */
    public void switchState(State newState) {
        if (newState == null) {
            throw new IllegalArgumentException("state == null");
        }
        state = newState;
        overlay.setVisibility(newState == State.PROGRESS ? VISIBLE : GONE);
    }

    /** Returns the current state; {@link State#CONTENT} until switchState is called. */
    public State getState() {
        return state;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While in progress the children get no touches at all.
        return state == State.PROGRESS || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return state == State.PROGRESS || super.onTouchEvent(event);
    }
}
