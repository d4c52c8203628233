/*
 * Shows one speaker's details on the shared social detail screen. The speaker comes from the
 * navigation params in onCreate. loadItem swaps it for the speaker with the same id in the current
 * config, and the base screen reads each field through the Identifiable overrides, which cast to
 * Speaker and pass on to the Speaker-typed getters. bindSpeaker then lists the speaker's sessions,
 * grouped by schedule feature and day, using delegates built in onCreate, and binds the bookmark
 * and notes button. mSpeaker is the shared state: params set it, loadItem may replace it, and the
 * social-link getters read it directly.
 */
package com.brivivel.android.app.fragments.guide;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.delegates.SessionDelegate;
import com.brivivel.android.app.adapters.delegates.SessionsHeaderDelegate;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.items.FileItem;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.SessionParams;
import com.brivivel.android.app.ui.navigation.params.SpeakerParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.LettersAvatar;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import java.util.List;

import javax.inject.Inject;

public class SpeakerDetailsFragment extends SocialDetailsFragment implements ParametrizedFragment<SpeakerParams>, AppStageInjectable {
    /**
     * Set from params in onCreate and replaced by loadItem when a speaker with the same id is
     * found in the config; the twitter, google, facebook and linkedin getters read this field
     * directly.
     */
    private Speaker mSpeaker;

    /**
     * Built in onCreate; bindSessions uses it to create and bind one row view per session.
     */
    SessionDelegate sessionDelegate;

    /**
     * Built in onCreate with a label function that names each day header relative to the date
     * onCreate ran.
     */
    SessionsHeaderDelegate sectionHeaderDelegate;

    /**
     * Must be injected before onCreate runs, since the session delegate is built from it there.
     */
    @Inject
    SessionReminderController reminderController;

    @Override
    protected List<FileItem> getFileItems(Identifiable item) {
        // Each Identifiable override casts to Speaker, so the base class may only pass a Speaker;
        // any other type throws ClassCastException.
        return getFileItems((Speaker) item);
    }

    @Override
    protected void bindItem(AppStageConfig appConfig, Identifiable item) {
        bindSpeaker(appConfig, (Speaker) item);
    }

    @Override
    protected String getSubtitle(Identifiable item) {
        return buildSubtitle((Speaker) item);
    }

    @Override
    protected Identifiable getItem() {
        return getSpeaker();
    }

    @Override
    protected String getDescription(Identifiable item) {
        return getDescription((Speaker) item);
    }

    @Override
    protected Drawable getPlaceholderDrawable(Identifiable item) {
        // Besides returning the placeholder, buildAvatar also applies the avatar to mImageView.
        return buildAvatar((Speaker) item);
    }

    @Override
    protected String getLinkedin(Identifiable item) {
        return getLinkedin((Speaker) item);
    }

    @Override
    protected String getFacebook(Identifiable item) {
        return getFacebook((Speaker) item);
    }

    @Override
    protected String getGoogle(Identifiable item) {
        return getGoogle((Speaker) item);
    }

    @Override
    protected String getTwitter(Identifiable item) {
        return getTwitter((Speaker) item);
    }

    @Override
    protected String getWebsite(Identifiable item) {
        return getWebsite((Speaker) item);
    }

    @Override
    protected String getPhone(Identifiable item) {
        return getPhone((Speaker) item);
    }

    @Override
    protected String getEmail(Identifiable item) {
        return getEmail((Speaker) item);
    }

    @Override
    protected boolean isContactVisible() {
        // Contact details are shown for speakers.
        return true;
    }

    protected Speaker getSpeaker() {
        return mSpeaker;
    }

    protected List<FileItem> getFileItems(Speaker speaker) {
        return speaker.files;
    }

    protected String getEmail(Speaker speaker) {
        return speaker.email;
    }

    protected String getPhone(Speaker speaker) {
        return speaker.phone;
    }

    protected String getWebsite(Speaker speaker) {
        // Speakers never supply a website, so this always returns null.
        return null;
    }

    protected String getDescription(Speaker speaker) {
        return speaker.description;
    }

    protected String getTwitter(Speaker item) {
        return mSpeaker.twitter;
    }

    protected String getGoogle(Speaker item) {
        return mSpeaker.google;
    }

    protected String getFacebook(Speaker item) {
        return mSpeaker.facebook;
    }

    protected String getLinkedin(Speaker item) {
        return mSpeaker.linkedin;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Params must carry a speaker, because loadItem later matches its id against the config.
        mSpeaker = getParams(this).speaker();

        // The reference dates are fixed here once, so header labels stay relative to the day
        // onCreate ran even if the fragment stays open past midnight.
        final org.threeten.bp.LocalDate now = org.threeten.bp.LocalDate.now();
        final org.threeten.bp.LocalDate yesterday = now.minusDays(1L);
        final org.threeten.bp.LocalDate tomorrow = now.plusDays(1L);
        final org.threeten.bp.format.DateTimeFormatter monthDayFormatter = Utils.monthDayFormatter(getActivity());

        sectionHeaderDelegate = SessionsHeaderDelegate.create(getActivity(), R.layout.adapter_item_session_header,
                dateTime -> {
                    final org.threeten.bp.LocalDate date = dateTime.toLocalDate();
                    // Example: with now on the 10th, a session on the 11th gets the tomorrow
                    // string, and one on the 14th gets the month-day format.
                    if (now.isEqual(date)) {
                        return getString(R.string.today);
                    } else if (yesterday.isEqual(date)) {
                        return getString(R.string.yesterday);
                    } else if (tomorrow.isEqual(date)) {
                        return getString(R.string.tomorrow);
                    } else {
                        return date.format(monthDayFormatter);
                    }
                });

        // reminderController must already be injected at this point.
        sessionDelegate = SessionDelegate.attachedSession(getActivity(), reminderController);
        sessionDelegate.setClickListener(this::onSessionClicked);
    }

    private void onSessionClicked(Session session) {
        // The session id is passed in two argument positions of the report.
        keenHelper.reportObjectDetails(session.featureId, session.type, session.id, session.id, "object");
        contentSwitcher().switchContent(ContentTypes.SESSION, SessionParams.create(session));
    }

    @Override
    protected ItemData<Speaker> loadItem(AppStageConfig appConfig) {
        // Parent feature id and type stay null when no SpeakersFeature holds this speaker.
        String parentFeatureId = null;
        String parentFeatureType = null;
        Speaker updateSpeaker = null;

        final List<SpeakersFeature> featureList = appConfig.data.getFeaturesByClass(SpeakersFeature.class);

        // The labeled break leaves both loops at the first id match, so if several features list
        // the same speaker, the earliest one in the config supplies the speaker and parent data.
        search:
        for (SpeakersFeature feature : featureList) {
            for (Speaker speaker : feature.speakers()) {
                if (speaker.id.equals(mSpeaker.id)) {
                    updateSpeaker = speaker;

                    parentFeatureId = feature.id();
                    parentFeatureType = feature.type();

                    break search;
                }
            }
        }

        // With no match, the params speaker is kept, so the screen still shows it with null parent
        // feature data.
        if (updateSpeaker != null) {
            mSpeaker = updateSpeaker;
        }

        // Maps attached to the speaker's id are looked up in the same config.
        return ItemData.create(mSpeaker, Utils.findAttachedMaps(mSpeaker.id, appConfig), parentFeatureId,
                parentFeatureType);
    }


    protected void bindSpeaker(AppStageConfig appConfig, Speaker speaker) {
        // Base binding runs first, so the shared detail views are filled before sessions are
        // added.
        super.bindItem(appConfig, speaker);

        // Without a speaker or config, the sessions section is hidden and no lookup runs; the
        // bookmark and notes button is bound either way.
        if (speaker != null && appConfig != null) {
            setupSessions(appConfig, speaker);

        } else {
            mSessionsLayout.setVisibility(View.GONE);
        }

        addSubscription(guideActionFabController.bindBookmarkAndNotesButton(speaker, mMenuFab,
                getBaseActivity()));
    }

    private void setupSessions(AppStageConfig appConfig, Speaker speaker) {
        // Clearing and hiding first means a rebind starts empty, and bindSessions shows the
        // section again only once a feature with sessions arrives.
        mSessionsLayout.removeAllViews();
        mSessionsLayout.setVisibility(View.GONE);

        // This observable is subscribed twice below, once directly and once through flatMap, so
        // both walks see the schedule features in the same config order.
        final rx.Observable<ScheduleFeature> observable =
                rx.Observable.from(appConfig.data.features)
                .ofType(ScheduleFeature.class);

        // pairs every schedule feature with the speaker's sessions in it
        final rx.Observable<Pair<ScheduleFeature, List<Session>>> items = rx.Observable.zip(
                observable,
                observable.flatMap(scheduleFeature -> findSpeakerSessions(speaker, scheduleFeature)),
                Pair::create);

        // Features with no sessions for this speaker are dropped; each remaining pair is bound on
        // the main thread, and any error hides the whole section.
        addSubscription(items
                .filter(pair -> !pair.second.isEmpty())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::bindSessions, this::onSessionsError));
    }

    private static rx.Observable<List<Session>> findSpeakerSessions(Speaker speaker, ScheduleFeature feature) {
        // Flattens every day's sessions and keeps those whose speaker id list contains this
        // speaker, skipping sessions with a null list. toList emits exactly one list per feature,
        // even an empty one, which keeps the zip aligned feature by feature.
        return rx.Observable.from(feature.days)
                .flatMapIterable(day -> day.sessions)
                .filter(session -> session.speakers != null && session.speakers.contains(speaker.id))
                .toList();
    }

    private void bindSessions(Pair<ScheduleFeature, List<Session>> pair) {
        mSessionsLayout.setVisibility(View.VISIBLE);

        // Each feature gets its own title followed by its rows, so several schedule features
        // produce consecutive blocks in the one layout.
        final TextView titleView = createSectionTitle(pair.first.name(), mSessionsLayout);
        mSessionsLayout.addView(titleView);

        // The sorted list mixes LocalDateTime day headers with Session rows, and i counts both
        // kinds, so a session's position includes the headers before it.
        final List<Object> list = Utils.sortSessionsByDay(pair.second);
        for (int i = 0; i < list.size(); i++) {
            final Object item = list.get(i);
            if (item instanceof Session) {
                final Session session = (Session) item;
                final SessionDelegate.SessionViewHolder holder =
                        sessionDelegate.createSessionViewHolder(mSessionsLayout);
                // The callback rebinds the same holder with the position it receives and passes
                // itself again, so each later callback rebinds once more.
                sessionDelegate.bindSessionViewHolder(holder, session, i, new rx.functions.Action1<Integer>() {
                    @Override
                    public void call(Integer position) {
                        sessionDelegate.bindSessionViewHolder(holder, session, position, this);
                    }
                });
                mSessionsLayout.addView(holder.itemView);
            } else if (item instanceof org.threeten.bp.LocalDateTime) {
                final org.threeten.bp.LocalDateTime dateTime = (org.threeten.bp.LocalDateTime) item;
                final SessionsHeaderDelegate.SectionHeaderViewHolder holder =
                        sectionHeaderDelegate.createSessionHeaderViewHolder(mSessionsLayout);
                sectionHeaderDelegate.bindSessionHeaderViewHolder(holder, dateTime);
                mSessionsLayout.addView(holder.itemView);
            }
        }

        // Runs once per bound feature block, after its views are added.
        refreshContent();
    }

    private void onSessionsError(Throwable error) {
        // Any lookup error hides the section, including blocks already added.
        mSessionsLayout.setVisibility(View.GONE);
    }

    protected String buildSubtitle(Speaker speaker) {
        // Joins both lines with a newline when both are set and otherwise falls back to whichever
        // is present; with neither set, the subtitle value, null or empty, is returned. Example:
        // subtitle "Engineer" and sub-subtitle "Berlin" give "Engineer\nBerlin", while an empty
        // subtitle with "Berlin" gives "Berlin".
        final String subtitle = speaker.getSubtitle();
        final String subSubtitle = speaker.getSubsubtitle();

        String result = subtitle;
        if (!TextUtils.isEmpty(subtitle) && !TextUtils.isEmpty(subSubtitle)) {
            result = String.format("%s\n%s", subtitle, subSubtitle);

        } else if (!TextUtils.isEmpty(subSubtitle)) {
            // Reached only when the subtitle is empty, so this yields subSubtitle.
            result = !TextUtils.isEmpty(subtitle) ? null : subSubtitle;
        }

        return result;
    }

    protected Drawable buildAvatar(Speaker speaker) {
        // Builds a letters avatar for the speaker, applies it to mImageView at 80 dp, and returns
        // the same drawable as the placeholder.
        final LettersAvatar avatar = AvatarUtils.getDefaultAvatarForSpeaker(getActivity(), speaker);

        AvatarUtils.setupLettersAvatar(mImageView, avatar,
                Utils.dipToPixels(getActivity(), 80));

        return avatar;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        // Hands this fragment to the component so the injected fields, including
        // reminderController, are filled.
        component.inject(this);
    }

}
