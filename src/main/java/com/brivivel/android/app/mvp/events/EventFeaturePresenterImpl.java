/*
 * Shows one event feature. init stores the feature. While a view is bound, every value from the
 * app colors store re-applies the colors and then re-sends the feature to the matching speakers,
 * sponsors or exhibitors callback. A feature of any other type gets colors only.
 */
package com.brivivel.android.app.mvp.events;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.mvp.BasePresenter;

public class EventFeaturePresenterImpl extends BasePresenter<EventFeaturePresenter.View>
        implements EventFeaturePresenter {

    Feature feature;
    private final com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors> appColors;

    EventFeaturePresenterImpl(com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors> appColors) {
        this.appColors = appColors;
    }

    @Override
    public void init(Feature feature) {
        // Must run before colors are emitted for showFeature to send anything. A later call takes
        // effect on the next colors emission.
        this.feature = feature;
    }

    @Override
    protected void bindSubscriptions(EventFeaturePresenter.View view, rx.subscriptions.CompositeSubscription subscriptions) {
        // The subscription lives in the bound composite, so unbinding the view stops the
        // color-driven refreshes.
        subscriptions.add(com.yheriatovych.reductor.rx.RxStore.asObservable(appColors).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::showFeature));
    }

    final void showFeature(AppearanceSettings.Colors colors) {
        withView(view -> view.setAppColors(colors));
        // The instanceof checks run in order, so a feature matching several types reaches only the
        // first callback, and a null feature matches none.
        if (feature instanceof SpeakersFeature) {
            withView(view -> view.onShowSpeakers((SpeakersFeature) feature));
        } else if (feature instanceof SponsorsFeature) {
            withView(view -> view.onShowSponsors((SponsorsFeature) feature));
        } else if (feature instanceof ExhibitorsFeature) {
            withView(view -> view.onShowExhibitors((ExhibitorsFeature) feature));
        }
    }
}
