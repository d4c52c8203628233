/*
 * Contract for previewing a single guide feature. init receives the feature, and the view has one
 * callback each for speakers, sponsors and exhibitors, and also takes the hub's colours.
 */
package com.brivivel.android.app.mvp.events;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.mvp.ColoredAppView;
import com.brivivel.android.app.mvp.Presenter;

/**
 * The preview of one of an event's guide features.
 */
public interface EventFeaturePresenter extends Presenter<EventFeaturePresenter.View> {

    interface View extends ColoredAppView {
        void onShowSpeakers(SpeakersFeature feature);

        void onShowSponsors(SponsorsFeature feature);

        void onShowExhibitors(ExhibitorsFeature feature);
    }

    /**
     * Takes the base Feature type, while the view callbacks each take one of the three concrete
     * feature classes.
     */
    void init(Feature feature);
}
