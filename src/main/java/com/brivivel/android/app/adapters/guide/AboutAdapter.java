/*
 * Lists AboutSection entries through a single AboutSectionDelegate held in an
 * AdapterDelegatesManager. Creating and binding rows go straight to the manager, which reads
 * entries from the base list adapter's items. The click listener is handed to the delegate
 * unchanged.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.brivivel.android.app.adapters.base.ListRecyclerViewAdapter;
import com.brivivel.android.app.adapters.delegates.AboutSectionDelegate;
import com.brivivel.android.app.model.features.items.AboutSection;

import java.util.List;

import rx.functions.Action1;

public class AboutAdapter extends ListRecyclerViewAdapter<AboutSection, RecyclerView.ViewHolder> {

    private final AboutSectionDelegate aboutSectionDelegate;
    private final com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager adapterDelegatesManager;

    public AboutAdapter(Context context) {
        aboutSectionDelegate = new AboutSectionDelegate(context);

        // Only this delegate is registered and no fallback is set, so an entry this delegate does
        // not accept has no delegate to handle it.
        adapterDelegatesManager = new com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager<List<Object>>()
                .addDelegate(aboutSectionDelegate);
    }

    public AboutAdapter(Context context, List<AboutSection> aboutSectionList) {
        // Chains to the first constructor so the delegate and manager exist before swap loads the
        // list.
        this(context);
        swap(aboutSectionList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapterDelegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItems() is the list the manager checks and binds against, so position indexes it
        // directly.
        adapterDelegatesManager.onBindViewHolder(getItems(), position, holder);
    }

    public void setOnClicklListener(Action1<AboutSection> listener) {
        aboutSectionDelegate.setClickListener(listener);
    }
}
