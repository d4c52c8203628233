/*
 * Lists the event's sponsors grouped by their level, and opens a sponsor's details on click. The
 * bookmark controller must be set in injectMembers before onViewCreated builds the adapter.
 * bindList regroups the whole list on each call and replaces the adapter's items.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.SponsorsAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.SearchableFeatureFragment;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import java.util.List;

/**
 * The event's sponsors under their levels; a sponsor opens its details.
 */
public class SponsorsFragment extends SearchableFeatureFragment<Sponsor, SponsorsFeature> implements AppStageInjectable {
    /**
     * Not annotated for injection; injectMembers assigns it from the component.
     */
    FollowBookmarkController bookmarkController;
    private SponsorsAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new SponsorsAdapter(getActivity(), bookmarkController);
        // A click passes the sponsor straight to the content switcher's open.
        adapter.setOnItemClickListener(contentSwitcher()::open);
        setupList((RecyclerView) view.findViewById(R.id.recycler_view), adapter);
    }

    @Override
    public void bindList(List<Sponsor> list, SponsorsFeature feature) {
        // Each sponsor is added under its level key. The grouping and ordering are whatever
        // DataUtils.SortedData applies.
        DataUtils.SortedData<Sponsor> byLevel = new DataUtils.SortedData<>();
        for (Sponsor sponsor : list) {
            byLevel.add(sponsor.level, sponsor);
        }
        adapter.setItems(byLevel);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
        // Set after component.inject, so this value is the one that stays.
        bookmarkController = component.followBookmarkController();
    }
}
