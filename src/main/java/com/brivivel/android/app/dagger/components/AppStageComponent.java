/*
 * Declares the app stage's Dagger component: AppStageModule supplies the bindings, and
 * AppStageScope marks those kept once per component. Each inject method fills the fields of one
 * screen or helper. The no-argument methods hand shared objects (the social provider, RPC API,
 * stores, helpers and presenters) to code that is not injected. Dagger picks the injection by the
 * argument's declared type, so a screen must be passed as the exact type listed here for its own
 * fields to be filled.
 */
package com.brivivel.android.app.dagger.components;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.dagger.modules.AppStageModule;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.fragments.LikesListFragment;
import com.brivivel.android.app.fragments.MentionsFragment;
import com.brivivel.android.app.fragments.PhotoDetailsFragment;
import com.brivivel.android.app.fragments.attendees.AttendeeFragment;
import com.brivivel.android.app.fragments.attendees.LeaderboardFragment;
import com.brivivel.android.app.fragments.base.SearchableFeatureFragment;
import com.brivivel.android.app.fragments.create_post.SendMessageFragment;
import com.brivivel.android.app.mvp.timeline.SocialActionHelper;
import com.brivivel.android.app.data.reductor.meta.Briefcases;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.fragments.guide.SessionDetailsFragment;
import com.brivivel.android.app.fragments.guide.SpeakerDetailsFragment;
import com.brivivel.android.app.fragments.guide.SpeakersFragment;
import com.brivivel.android.app.fragments.guide.SponsorDetailsFragment;
import com.brivivel.android.app.fragments.profile.AddEmailFragment;
import com.brivivel.android.app.fragments.profile.ChangeEmailFragment;
import com.brivivel.android.app.fragments.profile.ChangePasswordFragment;
import com.brivivel.android.app.fragments.profile.LoginFragment;
import com.brivivel.android.app.fragments.profile.ProfileVerificationFragment;
import com.brivivel.android.app.fragments.profile.ResetPasswordStep1Fragment;
import com.brivivel.android.app.fragments.profile.SignupFragment;
import com.brivivel.android.app.fragments.settings.AppSettingsFragment;
import com.brivivel.android.app.fragments.settings.DevicesManageFragment;
import com.brivivel.android.app.fragments.settings.ProfileSettingsFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.mvp.events.EventCardPresenter;
import com.brivivel.android.app.mvp.events.EventFeaturePresenter;
import com.brivivel.android.app.mvp.events.EventsListPresenter;
import com.brivivel.android.app.mvp.search.GlobalSearchPresenter;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Store;

import dagger.Component;

/**
 * The app stage: what its screens are injected with.
 */
@AppStageScope
@Component(modules = AppStageModule.class)
public interface AppStageComponent {
    void inject(LoginFragment fragment);

    void inject(SignupFragment fragment);

    void inject(ProfileVerificationFragment fragment);

    void inject(ResetPasswordStep1Fragment fragment);

    void inject(AppSettingsFragment fragment);

    /**
     * In the implementation, the email, password, profile-settings and device screens share one
     * routine that fills only the fields declared on BaseProfileFragment.
     */
    void inject(AddEmailFragment fragment);

    void inject(ChangeEmailFragment fragment);

    void inject(ChangePasswordFragment fragment);

    void inject(ProfileSettingsFragment fragment);

    void inject(DevicesManageFragment fragment);

    void inject(SpeakersFragment fragment);

    void inject(SpeakerDetailsFragment fragment);

    /**
     * In the implementation, sponsor details and session details use the same injector, which
     * fills the fields of their SocialDetailsFragment parent.
     */
    void inject(SponsorDetailsFragment fragment);

    void inject(SessionDetailsFragment fragment);

    /**
     * Accepts any parameterization of the generic fragment, so every searchable fragment uses this
     * single entry point; the implementation fills only the app configs cursor.
     */
    void inject(SearchableFeatureFragment<?, ?> fragment);

    void inject(AttendeeFragment fragment);

    void inject(LeaderboardFragment fragment);

    void inject(MentionsFragment fragment);

    void inject(LikesListFragment fragment);

    /**
     * Not a fragment: the social action helper is injected through the same mechanism, receiving
     * its flow utilities and a post action presenter.
     */
    void inject(SocialActionHelper helper);

    void inject(SendMessageFragment fragment);

    void inject(PhotoDetailsFragment fragment);

    /**
     * In the implementation, this accessor and the ones down to appConfigsProvider return a scoped
     * binding, so repeated calls return the same instance.
     */
    AppSettingsProvider appSettingsProvider();

    SocialProvider socialProvider();

    MyAttendeeDataset myAttendeeDataset();

    BriefcaseHelper briefcaseHelper();

    Store<Briefcases.State> briefcasesStore();

    LocalTimelineManager localTimelineManager();

    RpcApi rpcApi();

    ProfileReactiveDataset profileReactiveDataset();

    FlowUtils flowUtils();

    KeenHelper keenHelper();

    AppConfigsProvider appConfigsProvider();

    /**
     * In the implementation, the four presenters are unscoped, so each call builds a new one
     * around the shared dependencies.
     */
    EventsListPresenter eventsListPresenter();

    EventCardPresenter eventCardPresenter();

    EventFeaturePresenter eventFeaturePresenter();

    GlobalSearchPresenter globalSearchPresenter();

    FollowBookmarkController followBookmarkController();

    /**
     * Unscoped in the implementation: each call asks the module for a cursor again, over the one
     * scoped app configs store.
     */
    Cursor<AppConfigs.State> appConfigsCursor();
}
