/*
 * Base class for every timeline row holder. It keeps the adapter so rows can reach the container
 * and the current user, binds its annotated view fields through ButterKnife as soon as it is
 * built, and collects Rx subscriptions so onRecycle can end them all at once. Subclasses supply
 * bindView for an item.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brivivel.android.app.model.timeline.TimeLineItem;

import butterknife.ButterKnife;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * A row of the timeline; its views are bound when it is made, and what it subscribes ends when it
 * is recycled.
 */
public abstract class TimelineViewHolder extends RecyclerView.ViewHolder {
    protected final BaseSocialContentAdapter socialAdapter;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public TimelineViewHolder(BaseSocialContentAdapter adapter, View itemView) {
        super(itemView);
        this.socialAdapter = adapter;
        // Runs during construction, before any subclass constructor body, so the bound fields are
        // already set there. The returned Unbinder is not kept, so the bindings last as long as
        // the holder.
        ButterKnife.bind(this, itemView);
    }

    /**
     * The frame takes the RecyclerView's full width and wraps its content height, so it can serve
     * as a row's root view.
     */
    public static ViewGroup createContainer(ViewGroup parent) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return container;
    }

    public BaseSocialContentAdapter getBaseSocialContentAdapter() {
        return socialAdapter;
    }

    public abstract void bindView(TimeLineItem item, Context context);

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    protected void onRecycle() {
        // clear, unlike unsubscribe, leaves the composite usable, so the holder can add
        // subscriptions again after it is rebound.
        subscriptions.clear();
    }
}
