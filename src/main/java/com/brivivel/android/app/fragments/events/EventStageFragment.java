/*
 * Lists the features of a joined event, given the event's id as parameter. The id opens the
 * event's config through appConfigsProvider. On the main thread, each config it emits rebuilds one
 * row per feature. A row with a matching screen switches to that screen; a row without one is
 * disabled and greyed. Load errors are reported to the user. appConfigsProvider comes from
 * injectMembers, which must run before the view is created.
 */
package com.brivivel.android.app.fragments.events;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;

import rx.android.schedulers.AndroidSchedulers;

/**
 * A joined event: its app stage's features, each opening its own screen. Its parameter is the
 * event's id.
 */
public class EventStageFragment extends BaseAppFragment implements ParametrizedFragment<String>, AppStageInjectable {
    AppConfigsProvider appConfigsProvider;
    ViewGroup featuresList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event_stage;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        featuresList = (ViewGroup) view.findViewById(R.id.features_list);
        // Each emitted config replaces the whole list, so a later config redraws the rows.
        addSubscription(appConfigsProvider.open(getParams(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showFeatures, error -> Utils.userError(getContext(), error,
                        getString(R.string.unknown_error), "event config error")));
    }

    void showFeatures(AppStageConfig config) {
        // The activity title becomes the event's name from the config.
        getActivity().setTitle(config.data.name);
        // The old rows are cleared first, so repeated configs do not pile up duplicate rows.
        featuresList.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Feature feature : config.data.features) {
            // Inflated without attaching, then added at the end of the loop; the item layout's
            // root must be a TextView or this cast throws.
            TextView row = (TextView) inflater.inflate(R.layout.item_event_stage_feature, featuresList, false);
            row.setText(feature.name());
            // The screen is built once while listing; every tap on the row switches to that same
            // instance.
            BaseFragment screen = ContentSwitcherCompat.fragmentFor(feature);
            if (screen != null) {
                row.setOnClickListener(v -> getBaseActivity().switchContent(screen));
            } else {
                // A feature with no screen stays visible but cannot be tapped.
                row.setEnabled(false);
                row.setTextColor(ContextCompat.getColor(getContext(), R.color.text_secondary));
            }
            featuresList.addView(row);
        }
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        appConfigsProvider = component.appConfigsProvider();
    }
}
