/*
 * Shows one schedule session as a details screen, filling in the hooks of SocialDetailsFragment.
 * The session arrives through SessionParams in onCreate; each time a config arrives, loadItem
 * swaps it for the copy with the same id found in the schedule features, so later edits show up.
 * The subtitle joins the session's date, time range and place. Files, contacts and the picture are
 * always left out, and the action button gets bookmark and note actions.
 */
package com.brivivel.android.app.fragments.guide;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.FileItem;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.SessionParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;

import java.util.List;

/**
 * A session of the schedule: its title, when and where, and its description.
 */
public class SessionDetailsFragment extends SocialDetailsFragment
        implements ParametrizedFragment<SessionParams>, AppStageInjectable {
    /**
     * Starts as the session passed in the params. loadItem replaces it with the matching instance
     * from each newer config, so it always holds the latest known copy.
     */
    private Session mSession;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set here, before the base class subscribes in onViewCreated, because loadItem
        // reads mSession.id.
        mSession = getParams(this).session();
    }

    @Override
    protected Identifiable getItem() {
        return mSession;
    }

    @Override
    protected ItemData<Session> loadItem(AppStageConfig appConfig) {
        // The first session, in any schedule feature and on any day, whose id equals the current
        // one wins, and its feature's id and type become the parent ids for the analytics report.
        for (ScheduleFeature feature : appConfig.data.getFeaturesByClass(ScheduleFeature.class)) {
            for (ScheduleFeature.Day day : feature.days) {
                for (Session session : day.sessions) {
                    if (session.id.equals(mSession.id)) {
                        mSession = session;
                        return ItemData.create(mSession, Utils.findAttachedMaps(mSession.id, appConfig),
                                feature.id(), feature.type());
                    }
                }
            }
        }
        // No match in this config: the previous session is kept and the parent feature id and type
        // are null.
        return ItemData.create(mSession, Utils.findAttachedMaps(mSession.id, appConfig), null, null);
    }

    @Override
    protected String getSubtitle(Identifiable item) {
        Session session = (Session) item;
        // Builds three parts: the start date formatted with the activity's month-day formatter,
        // the start to end range through session_time, and the place.
        return getString(R.string.session_when_where,
                session.getStartDateTime().toLocalDate().format(Utils.monthDayFormatter(getActivity())),
                getString(R.string.session_time, session.start, session.end), session.place);
    }

    @Override
    protected String getDescription(Identifiable item) {
        return ((Session) item).description;
    }

    @Override
    protected List<FileItem> getFileItems(Identifiable item) {
        // Null means the files section stays empty.
        return null;
    }

    @Override
    protected Drawable getPlaceholderDrawable(Identifiable item) {
        // Null hides the image view.
        return null;
    }

    @Override
    protected boolean isContactVisible() {
        // The contact links are never built for a session.
        return false;
    }

    @Override
    protected void bindItem(AppStageConfig appConfig, Identifiable item) {
        super.bindItem(appConfig, item);
        // Runs on every config emission, so a new bookmark-and-notes subscription is added after
        // each rebind.
        addSubscription(guideActionFabController.bindBookmarkAndNotesButton(item, mMenuFab, getBaseActivity()));
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
