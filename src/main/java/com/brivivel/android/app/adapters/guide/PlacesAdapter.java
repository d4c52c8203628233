/*
 * Shows Place items under group headings. setPlacesGroups flattens the groups into one list that
 * mixes group names and places, then hands it to the base sectioned adapter. A single
 * PlaceDelegate, registered as both the regular and the fallback delegate, creates and binds the
 * item rows.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.ViewGroup;

import com.brivivel.android.app.adapters.base.BaseSectionedItemAdapter;
import com.brivivel.android.app.adapters.delegates.PlaceDelegate;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import java.util.List;

import rx.functions.Action1;

public class PlacesAdapter extends BaseSectionedItemAdapter<Place> {

    private final PlaceDelegate placeDeleate;
    private final com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager<List<Object>> delegatesManager;

    public PlacesAdapter(Context context,
                         FollowBookmarkController followBookmarkController,
                         boolean showBookmark) {
        super(context);

        // The delegate gets getSectionForPosition as a method reference, so each lookup reads this
        // adapter's current sections.
        placeDeleate = PlaceDelegate.create(context, followBookmarkController, this::getSectionForPosition, showBookmark);

        delegatesManager = new com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager<>();
        delegatesManager.addDelegate(placeDeleate)
                .setFallbackDelegate(placeDeleate);
    }

    public PlacesAdapter(Context context,
                         FollowBookmarkController followBookmarkController,
                         boolean showBookmark,
                         List<Place> items) {
        this(context, followBookmarkController, showBookmark);
        // Items are set after the chained constructor has built the manager.
        setItems(items);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return delegatesManager.onCreateViewHolder(parent, 0);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public void setOnItemClickListener(Action1<Place> listener) {
        placeDeleate.setClickListener(listener);
        // The full change notice makes RecyclerView rebind visible rows after the listener
        // changes.
        notifyDataSetChanged();
    }

    public void setPlacesGroups(List<Pair<Group, List<Place>>> places) {
        // Starts from an empty items list, so any earlier content is dropped.
        items.clear();

        // Each group adds its name, then its places in order. Groups (Hall A: p1, p2) and (Hall B:
        // p3) give "Hall A", p1, p2, "Hall B", p3. A group with no places adds only its name.
        for (Pair<Group, List<Place>> group : places) {
            items.add(group.first.name);
            for (Place place : group.second) {
                items.add(place);
            }
        }

        // A new ArrayList copy of the flattened list is passed to setItems, not the items field
        // itself.
        setItems(new java.util.ArrayList(items));
    }
}
