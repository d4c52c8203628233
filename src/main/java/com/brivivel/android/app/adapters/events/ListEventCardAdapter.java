/*
 * Adapter showing Event objects as cards in a sectioned list, with the base class handling the
 * sections. One EventCardDelegate creates and binds every item row; it is registered in an
 * AdapterDelegatesManager as both the normal and the fallback delegate. The click hooks work by
 * position: the delegate reports a position, and the adapter turns it back into an Event with
 * getItem before calling the caller's action.
 */
package com.brivivel.android.app.adapters.events;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.brivivel.android.app.adapters.base.BaseSectionedItemAdapter;
import com.brivivel.android.app.adapters.delegates.EventCardDelegate;
import com.brivivel.android.app.model.events.Event;

import java.util.List;

import rx.functions.Action1;

public class ListEventCardAdapter extends BaseSectionedItemAdapter<Event>{

    private EventCardDelegate delegate;
    private com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager<List<Object>> delegatesManager;

    public ListEventCardAdapter(Context context, boolean isPrimary) {
        super(context);
        // The first lambda accepts a position only when that list entry is an Event; the second
        // gives the delegate the card of that Event to bind.
        delegate = new EventCardDelegate(context, isPrimary,
                (list, position) -> list.get(position) instanceof Event,
                (list, position) -> ((Event) list.get(position)).card());
        delegatesManager = new com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager<List<Object>>()
                .addDelegate(delegate)
                .setFallbackDelegate(delegate);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // View type 0 is the one addDelegate gives to the first delegate added, so every item
        // holder comes from the card delegate.
        return delegatesManager.onCreateViewHolder(parent, 0);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    public void setCheckoutAction(final Action1<Event> checkoutClickListener) {
        // The Event is looked up with getItem when the click happens, so it reflects the list at
        // that moment, not when the listener was set.
        delegate.setCheckoutClickListener(position -> checkoutClickListener.call(getItem(position)));
    }

    @Override
    public void setOnItemClickListener(Action1<Event> listener) {
        delegate.setClickListener(position -> listener.call(getItem(position)));
    }
}
