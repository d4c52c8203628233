/*
 * Lists an event's places grouped as the feature defines. The layout and click wiring match the
 * other searchable features: taps open a place through the content switcher. bindList keeps, per
 * group, only the places present in the given list, and drops groups left empty. Places that
 * belong to no group are never shown. injectMembers must run before the view is created, because
 * the adapter needs the bookmark controller.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.PlacesAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.SearchableFeatureFragment;
import com.brivivel.android.app.model.features.guide.list.PlacesFeature;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import java.util.ArrayList;
import java.util.List;

/**
 * The event's places in their groups; a place shows its description.
 */
public class PlacesFragment extends SearchableFeatureFragment<Place, PlacesFeature> implements AppStageInjectable {
    FollowBookmarkController bookmarkController;
    private PlacesAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new PlacesAdapter(getActivity(), bookmarkController, true);
        adapter.setOnItemClickListener(contentSwitcher()::open);
        setupList((RecyclerView) view.findViewById(R.id.recycler_view), adapter);
    }

    @Override
    public void bindList(List<Place> list, PlacesFeature feature) {
        // Example: groups A=[p1,p2,p3] and B=[p4] with list [p2,p5] give just A=[p2]. B is empty
        // and dropped, and p5, which is in no group, is not shown. Group and place order follow
        // the feature, not the list.
        List<Pair<Group, List<Place>>> groups = new ArrayList<>();
        for (Group group : feature.groups) {
            // A copy, so retainAll narrows it without changing the feature's own group.
            List<Place> places = new ArrayList<>(group.places);
            // Membership uses equals on Place.
            places.retainAll(list);
            if (!places.isEmpty()) {
                groups.add(Pair.create(group, places));
            }
        }
        adapter.setPlacesGroups(groups);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
        bookmarkController = component.followBookmarkController();
    }
}
