/*
 * Stand-in for the recyclerviewfastscroll library (com.futuremind.recyclerviewfastscroll), which no
 * registry here serves.
 */
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical fast scroller placed at the edge of a RecyclerView: dragging its handle jumps the
 * list to the matching position, and a bubble shows the section title while dragging. The handle
 * follows the list when it scrolls on its own.
 */
public class FastScroller extends LinearLayout {
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (!dragging) {
                followList();
            }
        }
    };

    private RecyclerView recyclerView;
    private ScrollerViewProvider viewProvider;
    private View handle;
    private View bubble;
    private TextView bubbleText;
    private boolean dragging;
    private float handleCenterY;

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClipChildren(false);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
        followList();
    }

    public void setViewProvider(ScrollerViewProvider provider) {
        removeAllViews();
        viewProvider = provider;
        provider.setFastScroller(this);
        bubble = provider.provideBubbleView(this);
        handle = provider.provideHandleView(this);
        bubbleText = provider.provideBubbleTextView();
        bubble.setVisibility(GONE);
        addView(bubble);
        addView(handle);
        followList();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (dragging) {
            placeViews(handleCenterY);
        } else {
            followList();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (handle == null || recyclerView == null) {
            return false;
        }
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float handleTop = handle.getY();
                float h = handle.getHeight();
                if (event.getX() < handle.getLeft() - handle.getWidth()
                        || y < handleTop - h || y > handleTop + 2 * h) {
                    return false;
                }
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                handle.setPressed(true);
                dragTo(y);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    dragTo(y);
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                handle.setPressed(false);
                bubble.setVisibility(GONE);
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return dragging;
        }
    }

    private void dragTo(float y) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count == 0 || getHeight() == 0) {
            return;
        }
        float proportion = Math.max(0f, Math.min(1f, y / getHeight()));
        int position = Math.min(count - 1, (int) (proportion * count));
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
        String title = adapter instanceof SectionTitleProvider
                ? ((SectionTitleProvider) adapter).getSectionTitle(position) : null;
        if (title != null && viewProvider.isBubbleEnabled()) {
            bubbleText.setText(title);
            bubble.setVisibility(VISIBLE);
        } else {
            bubble.setVisibility(GONE);
        }
        handleCenterY = y;
        placeViews(y);
    }

    private void placeViews(float centerY) {
        if (handle == null) {
            return;
        }
        float max = Math.max(0, getHeight() - handle.getHeight());
        float handleY = Math.max(0, Math.min(max, centerY - handle.getHeight() / 2f));
        handle.setY(handleY);
        float bubbleMax = Math.max(0, getHeight() - bubble.getHeight());
        float bubbleY = handleY + handle.getHeight() / 2f - bubble.getHeight() / 2f;
        bubble.setY(Math.max(0, Math.min(bubbleMax, bubbleY)));
    }

    private void followList() {
        if (handle == null || recyclerView == null) {
            return;
        }
        int scrollable = recyclerView.computeVerticalScrollRange()
                - recyclerView.computeVerticalScrollExtent();
        float proportion = scrollable <= 0 ? 0f
                : Math.min(1f, recyclerView.computeVerticalScrollOffset() / (float) scrollable);
        float travel = Math.max(0, getHeight() - handle.getHeight());
        placeViews(handle.getHeight() / 2f + proportion * travel);
    }
}
