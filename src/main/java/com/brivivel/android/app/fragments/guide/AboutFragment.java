/*
 * Shows the sections of one About feature, given the feature's id as parameter. It follows the
 * config store through a cursor and skips states that have no config yet. For each remaining state
 * it looks up the feature, sets the activity title and swaps the sections into the adapter on the
 * main thread. Tapping a section opens an alert with its title and full text.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.AboutAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.rx.RxStore;

import rx.android.schedulers.AndroidSchedulers;

/**
 * What the event tells about itself; a section shows its whole text. Its parameter is the
 * feature's id.
 */
public class AboutFragment extends BaseAppFragment implements ParametrizedFragment<String>, AppStageInjectable {
    Cursor<AppConfigs.State> configCursor;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        AboutAdapter adapter = new AboutAdapter(getContext());
        adapter.setOnClicklListener(section -> Utils.showAlert(getActivity(), section.title, section.text));
        recyclerView.setAdapter(adapter);
        // The id is read once, so every later state emission looks up the same feature.
        String featureId = getParams(this);
        // Each store state that already has a config refreshes the screen; states before the
        // config loads are dropped by the filter.
        addSubscription(RxStore.asObservable(configCursor)
                .filter(state -> state.appConfig() != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    // The feature with this id must be an AboutFeature, or the cast throws.
                    AboutFeature feature = (AboutFeature) state.appConfig().data.getFeature(featureId);
                    getActivity().setTitle(feature.name());
                    adapter.swap(feature.sections);
                }));
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        configCursor = component.appConfigsCursor();
    }
}
