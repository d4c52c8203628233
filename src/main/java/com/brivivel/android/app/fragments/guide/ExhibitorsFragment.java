/*
 * Lists an event's exhibitors on top of SearchableFeatureFragment. After the base setup it builds
 * an adapter with the bookmark controller and hands the list to setupList. Tapping an exhibitor
 * opens it through the content switcher. The base class calls bindList with the current list and
 * the feature, and the adapter's items are replaced each time. injectMembers must run before the
 * view is created, so the controller exists for the adapter.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.ExhibitorsAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.SearchableFeatureFragment;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import java.util.List;

/**
 * The event's exhibitors with their booths; an exhibitor shows its description.
 */
public class ExhibitorsFragment extends SearchableFeatureFragment<Exhibitor, ExhibitorsFeature> implements AppStageInjectable {
    FollowBookmarkController bookmarkController;
    private ExhibitorsAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ExhibitorsAdapter(getActivity(), bookmarkController);
        // contentSwitcher() is evaluated here, so taps use the switcher current at view creation.
        adapter.setOnItemClickListener(contentSwitcher()::open);
        setupList((RecyclerView) view.findViewById(R.id.recycler_view), adapter);
    }

    @Override
    public void bindList(List<Exhibitor> list, ExhibitorsFeature feature) {
        // The feature is not needed here; the list is shown flat.
        adapter.setItems(list);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        // Component injection runs first, then the bookmark controller is taken from the
        // component.
        component.inject(this);
        bookmarkController = component.followBookmarkController();
    }
}
