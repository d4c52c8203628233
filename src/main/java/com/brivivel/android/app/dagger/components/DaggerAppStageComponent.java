/*
 * Builds the app stage's object graph from a single AppStageModule. initialize assigns one
 * Provider per binding, wrapping the bindings that must exist once per component in DoubleCheck,
 * and creates members injectors from those providers. The inject methods pass each screen to its
 * injector, and the accessors call get on the matching provider. Construction itself calls no
 * module method: the module is called only when a provider's get runs.
 */
package com.brivivel.android.app.dagger.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivivel.android.app.dagger.modules.AppStageModule;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.data.reductor.meta.Briefcases;
import com.brivivel.android.app.fragments.LikesListFragment;
import com.brivivel.android.app.fragments.LikesListFragment_MembersInjector;
import com.brivivel.android.app.fragments.MentionsFragment;
import com.brivivel.android.app.fragments.MentionsFragment_MembersInjector;
import com.brivivel.android.app.fragments.PhotoDetailsFragment;
import com.brivivel.android.app.fragments.PhotoDetailsFragment_MembersInjector;
import com.brivivel.android.app.fragments.attendees.AttendeeFragment;
import com.brivivel.android.app.fragments.attendees.AttendeeFragment_MembersInjector;
import com.brivivel.android.app.fragments.attendees.LeaderboardFragment;
import com.brivivel.android.app.fragments.attendees.LeaderboardFragment_MembersInjector;
import com.brivivel.android.app.fragments.base.BaseProfileFragment;
import com.brivivel.android.app.fragments.create_post.SendMessageFragment;
import com.brivivel.android.app.fragments.create_post.SendMessageFragment_MembersInjector;
import com.brivivel.android.app.fragments.base.SearchableFeatureFragment;
import com.brivivel.android.app.fragments.base.SearchableFeatureFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.SessionDetailsFragment;
import com.brivivel.android.app.fragments.guide.SocialDetailsFragment;
import com.brivivel.android.app.fragments.guide.SocialDetailsFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.SpeakerDetailsFragment;
import com.brivivel.android.app.fragments.guide.SpeakerDetailsFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.SpeakersFragment;
import com.brivivel.android.app.fragments.guide.SpeakersFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.SponsorDetailsFragment;
import com.brivivel.android.app.fragments.base.BaseProfileFragment_MembersInjector;
import com.brivivel.android.app.fragments.profile.AddEmailFragment;
import com.brivivel.android.app.fragments.profile.ChangeEmailFragment;
import com.brivivel.android.app.fragments.profile.ChangePasswordFragment;
import com.brivivel.android.app.fragments.profile.LoginFragment;
import com.brivivel.android.app.fragments.profile.LoginFragment_MembersInjector;
import com.brivivel.android.app.fragments.profile.ProfileVerificationFragment;
import com.brivivel.android.app.fragments.profile.ProfileVerificationFragment_MembersInjector;
import com.brivivel.android.app.fragments.profile.ResetPasswordStep1Fragment;
import com.brivivel.android.app.fragments.profile.ResetPasswordStep1Fragment_MembersInjector;
import com.brivivel.android.app.fragments.profile.SignupFragment;
import com.brivivel.android.app.fragments.profile.SignupFragment_MembersInjector;
import com.brivivel.android.app.fragments.settings.AppSettingsFragment;
import com.brivivel.android.app.fragments.settings.AppSettingsFragment_MembersInjector;
import com.brivivel.android.app.fragments.settings.DevicesManageFragment;
import com.brivivel.android.app.fragments.settings.ProfileSettingsFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.mvp.attendees.AttendeesPresenter;
import com.brivivel.android.app.mvp.attendees.LeaderboardPresenter;
import com.brivivel.android.app.mvp.attendees.MentionAttendeesPresenter;
import com.brivivel.android.app.mvp.events.EventCardPresenter;
import com.brivivel.android.app.mvp.timeline.PostActionPresenter;
import com.brivivel.android.app.mvp.timeline.PostActionPresenterImpl_Factory;
import com.brivivel.android.app.mvp.timeline.SocialActionHelper;
import com.brivivel.android.app.mvp.timeline.SocialActionHelper_MembersInjector;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.mvp.events.EventCardPresenterImpl;
import com.brivivel.android.app.mvp.events.EventCardPresenterImpl_Factory;
import com.brivivel.android.app.mvp.events.EventCardPresenterImpl_MembersInjector;
import com.brivivel.android.app.mvp.events.EventFeaturePresenter;
import com.brivivel.android.app.mvp.events.EventFeaturePresenterImpl;
import com.brivivel.android.app.mvp.events.EventFeaturePresenterImpl_Factory;
import com.brivivel.android.app.mvp.events.EventsListPresenter;
import com.brivivel.android.app.mvp.search.GlobalSearchPresenter;
import com.brivivel.android.app.mvp.search.GlobalSearchPresenterImpl_Factory;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.timeline.TimeLineAgregator;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.controller.GuideActionFabController;
import com.brivivel.android.app.widget.controller.RatingPanelController;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.EventsReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.rpc.JsonRpcClient;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Store;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * The app stage component, written by hand in the form Dagger generates: one provider per binding
 * (scoped ones behind DoubleCheck) and one members injector per injected screen.
 */
public final class DaggerAppStageComponent implements AppStageComponent {
  /**
   * Unscoped: every get calls module.provideContext again.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Also unscoped, so the module is asked again on each get; scoped consumers such as the access
   * store and the JSON-RPC client read it only when they are first built.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * One mapper per component, shared by the JSON-RPC client, the social provider and the
   * send-message screen.
   */
  private Provider<ObjectMapper> provideObjectMapperProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Built from the preferences; the JSON-RPC client, the app settings provider and, through its
   * cursor, the login screens all use this one store.
   */
  private Provider<Store<AccessSettings.State>> provideAccessStoreProvider;

  private Provider<Store<AppearanceSettings.Colors>> provideAppearanceStoreProvider;

  private Provider<Store<AppSettings.State>> provideAppSettingsStoreProvider;

  /**
   * Cursor providers are unscoped: each get asks the module for a cursor over the single scoped
   * store.
   */
  private Provider<Cursor<AccessSettings.State>> provideAccessCursorProvider;

  private Provider<Cursor<AppearanceSettings.Colors>> provideAppearanceCursorProvider;

  /**
   * The social provider and the RPC API both sit on this one client, so they share the same HTTP
   * client, mapper and access store.
   */
  private Provider<JsonRpcClient> provideJsonRpcClientProvider;

  private Provider<SocialProvider> provideSocialProvider;

  private Provider<RpcApi> provideRpcApiProvider;

  private Provider<HubSettingsReactiveDataset> provideHubSettingsReactiveDatasetProvider;

  private Provider<AppSettingsProvider> provideAppSettingsProvider;

  private Provider<ProfileReactiveDataset> provideProfileReactiveDatasetProvider;

  private Provider<MyAttendeeDataset> provideMyAttendeeDatasetProvider;

  private Provider<EventsReactiveDataset> provideEventsReactiveDatasetProvider;

  private Provider<AppMetadataHelper> provideAppMetadataHelperProvider;

  /**
   * The app id and the IsSingle flag are unscoped module values, read again on each get.
   */
  private Provider<String> provideAppIdProvider;

  private Provider<Boolean> provideIsSingleProvider;

  private Provider<FlowUtils> provideFlowUtilsProvider;

  private Provider<Store<AppConfigs.State>> provideAppConfigsStoreProvider;

  private Provider<AppConfigsProvider> provideAppConfigsProvider;

  private Provider<KeenHelper> provideKeenHelperProvider;

  private Provider<EventsListPresenter> provideEventsListPresenterProvider;

  /**
   * The implementation provider builds a new EventCardPresenterImpl on each get; the interface
   * provider below forwards it to the module.
   */
  private Provider<EventCardPresenterImpl> eventCardPresenterImplProvider;

  private Provider<EventCardPresenter> provideEventCardPresenterProvider;

  private Provider<EventFeaturePresenterImpl> eventFeaturePresenterImplProvider;

  private Provider<EventFeaturePresenter> provideEventFeaturePresenterProvider;

  private Provider<Cursor<AppConfigs.State>> provideAppConfigsCursorProvider;

  private Provider<Store<Briefcases.State>> provideBriefcasesStoreProvider;

  private Provider<BriefcaseHelper> provideBriefcaseHelperProvider;

  private Provider<FollowBookmarkController> provideFollowBookmarkControllerProvider;

  private Provider<GuideActionFabController> provideGuideActionFabControllerProvider;

  private Provider<RatingPanelController> provideRatingPanelControllerProvider;

  /**
   * Unscoped, so each speaker or social details injection gets its own aggregator from the module.
   */
  private Provider<TimeLineAgregator> provideTimeLineAgregatorProvider;

  private Provider<SessionReminderController> provideSessionReminderControllerProvider;

  private Provider<AttendeesPresenter> provideAttendeesPresenterProvider;

  private Provider<LeaderboardPresenter> provideLeaderboardPresenterProvider;

  private Provider<MentionAttendeesPresenter> provideMentionAttendeesPresenterProvider;

  private Provider<GlobalSearchPresenter> provideGlobalSearchPresenterProvider;

  /**
   * Members injectors are created once in initialize and hold providers, not values, so every
   * injection calls get again.
   */
  private MembersInjector<AttendeeFragment> attendeeFragmentMembersInjector;

  private MembersInjector<LeaderboardFragment> leaderboardFragmentMembersInjector;

  private MembersInjector<MentionsFragment> mentionsFragmentMembersInjector;

  private MembersInjector<LikesListFragment> likesListFragmentMembersInjector;

  /**
   * Scoped, so the send-message screen, the photo-details screen and the accessor all get the same
   * manager.
   */
  private Provider<LocalTimelineManager> provideLocalTimelineManagerProvider;

  private Provider<PostActionPresenter> providePostActionPresenterProvider;

  private MembersInjector<SocialActionHelper> socialActionHelperMembersInjector;

  private MembersInjector<SendMessageFragment> sendMessageFragmentMembersInjector;

  private MembersInjector<PhotoDetailsFragment> photoDetailsFragmentMembersInjector;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  private MembersInjector<SignupFragment> signupFragmentMembersInjector;

  private MembersInjector<ProfileVerificationFragment> profileVerificationFragmentMembersInjector;

  private MembersInjector<ResetPasswordStep1Fragment> resetPasswordStep1FragmentMembersInjector;

  private MembersInjector<AppSettingsFragment> appSettingsFragmentMembersInjector;

  private MembersInjector<SpeakersFragment> speakersFragmentMembersInjector;

  private MembersInjector<SpeakerDetailsFragment> speakerDetailsFragmentMembersInjector;

  /**
   * Serves both the sponsor details and the session details screens.
   */
  private MembersInjector<SocialDetailsFragment> socialDetailsFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that the module
   * is set.
   */
  private DaggerAppStageComponent(Builder builder) {
    // Checked only when JVM assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Every lambda below captures this one module, so all bindings come from the instance given to
    // the builder.
    final AppStageModule module = builder.appStageModule;

    // A plain lambda is unscoped: each get runs the module method again.
    this.provideContextProvider = () -> module.provideContext();

    this.provideSharedPreferencesProvider = () -> module.provideSharedPreferences();

    // DoubleCheck.provider makes the first get call the module and returns that same object on
    // every later get, from any thread.
    this.provideObjectMapperProvider = DoubleCheck.provider(() -> module.provideObjectMapper());

    this.provideOkHttpClientProvider = DoubleCheck.provider(() -> module.provideOkHttpClient());

    // The lambda reads provideSharedPreferencesProvider when get runs, not now, so among lambda
    // assignments the order of the lines does not matter.
    this.provideAccessStoreProvider =
        DoubleCheck.provider(() -> module.provideAccessStore(provideSharedPreferencesProvider.get()));

    this.provideAppearanceStoreProvider = DoubleCheck.provider(() -> module.provideAppearanceStore());

    this.provideAppSettingsStoreProvider = DoubleCheck.provider(() -> module.provideAppSettingsStore());

    this.provideAccessCursorProvider = () -> module.provideAccessCursor(provideAccessStoreProvider.get());

    this.provideAppearanceCursorProvider =
        () -> module.provideAppearanceCursor(provideAppearanceStoreProvider.get());

    // On the first get, this pulls in the HTTP client, mapper, preferences and access store,
    // building any that do not exist yet, and keeps the resulting client for the component's life.
    this.provideJsonRpcClientProvider =
        DoubleCheck.provider(
            () -> module.provideJsonRpcClient(
                provideOkHttpClientProvider.get(),
                provideObjectMapperProvider.get(),
                provideSharedPreferencesProvider.get(),
                provideAccessStoreProvider.get()));

    this.provideSocialProvider =
        DoubleCheck.provider(
            () -> module.provideSocialProvider(provideJsonRpcClientProvider.get(), provideObjectMapperProvider.get()));

    this.provideRpcApiProvider = DoubleCheck.provider(() -> module.provideRpcApi(provideJsonRpcClientProvider.get()));

    this.provideHubSettingsReactiveDatasetProvider =
        DoubleCheck.provider(() -> module.provideHubSettingsReactiveDataset(provideRpcApiProvider.get()));

    // Combines hub settings with the access and appearance stores and the preferences, once per
    // component.
    this.provideAppSettingsProvider =
        DoubleCheck.provider(
            () -> module.provideAppSettingsProvider(
                provideHubSettingsReactiveDatasetProvider.get(),
                provideAccessStoreProvider.get(),
                provideAppearanceStoreProvider.get(),
                provideSharedPreferencesProvider.get()));

    this.provideProfileReactiveDatasetProvider =
        DoubleCheck.provider(() -> module.provideProfileReactiveDataset(provideSocialProvider.get()));

    this.provideMyAttendeeDatasetProvider =
        DoubleCheck.provider(() -> module.provideMyAttendeeDataset(provideSocialProvider.get()));

    this.provideEventsReactiveDatasetProvider =
        DoubleCheck.provider(() -> module.provideEventsReactiveDataset(provideRpcApiProvider.get()));

    this.provideAppMetadataHelperProvider = () -> module.provideAppMetadataHelper();

    this.provideAppIdProvider = () -> module.provideAppId();

    this.provideIsSingleProvider = () -> module.provideIsSingle();

    // Scoped, so the IsSingle flag and the two datasets are read only once, on FlowUtils' first
    // get.
    this.provideFlowUtilsProvider =
        DoubleCheck.provider(
            () -> module.provideFlowUtils(
                provideIsSingleProvider.get(),
                provideProfileReactiveDatasetProvider.get(),
                provideMyAttendeeDatasetProvider.get()));

    this.provideAppConfigsStoreProvider = DoubleCheck.provider(() -> module.provideAppConfigsStore());

    this.provideAppConfigsProvider =
        DoubleCheck.provider(
            () -> module.provideAppConfigsProvider(provideRpcApiProvider.get(), provideAppConfigsStoreProvider.get()));

    this.provideKeenHelperProvider = DoubleCheck.provider(() -> module.provideKeenHelper());

    // Unscoped: each get builds a new events list presenter, with a new appearance cursor, around
    // the shared API, analytics helper, configs provider and events dataset.
    this.provideEventsListPresenterProvider =
        () -> module.provideEventsListPresenter(
            provideRpcApiProvider.get(),
            provideKeenHelperProvider.get(),
            provideAppConfigsProvider.get(),
            provideEventsReactiveDatasetProvider.get(),
            provideAppearanceCursorProvider.get());

    // Unlike the lambdas, the factory receives the provider fields as they are right now, so each
    // one must already be assigned above; moving this before the FlowUtils assignment would pass
    // null. The members injector then sets the preferences and appearance cursor fields on each
    // new instance.
    this.eventCardPresenterImplProvider =
        EventCardPresenterImpl_Factory.create(
            EventCardPresenterImpl_MembersInjector.create(
                provideSharedPreferencesProvider, provideAppearanceCursorProvider),
            provideContextProvider,
            provideRpcApiProvider,
            provideEventsReactiveDatasetProvider,
            provideFlowUtilsProvider);

    // Unscoped, so eventCardPresenter() returns a new implementation on each call.
    this.provideEventCardPresenterProvider =
        () -> module.provideEventCardPresenter(eventCardPresenterImplProvider.get());

    // Same ordering rule: the appearance cursor provider is already assigned when the factory
    // captures it.
    this.eventFeaturePresenterImplProvider = EventFeaturePresenterImpl_Factory.create(provideAppearanceCursorProvider);

    this.provideEventFeaturePresenterProvider =
        () -> module.provideEventFeaturePresenter(eventFeaturePresenterImplProvider.get());

    this.provideAppConfigsCursorProvider = () -> module.provideAppConfigsCursor(provideAppConfigsStoreProvider.get());

    // The briefcases store is built once from the RPC API; the briefcase helper and the
    // follow-bookmark controller below are each built once on top of it.
    this.provideBriefcasesStoreProvider = DoubleCheck.provider(() -> module.provideBriefcasesStore(provideRpcApiProvider.get()));

    this.provideBriefcaseHelperProvider =
        DoubleCheck.provider(() -> module.provideBriefcaseHelper(provideBriefcasesStoreProvider.get()));

    // One controller per component, shared by many screens and by the followBookmarkController
    // accessor.
    this.provideFollowBookmarkControllerProvider =
        DoubleCheck.provider(() -> module.provideFollowBookmarkController(provideBriefcaseHelperProvider.get()));

    // Unscoped: each get builds a new FAB controller, but it receives the single bookmark
    // controller and briefcase helper.
    this.provideGuideActionFabControllerProvider =
        () -> module.provideGuideActionFabController(
            provideFollowBookmarkControllerProvider.get(), provideBriefcaseHelperProvider.get());

    // The rating panel controller and the timeline aggregator are module calls with no inputs,
    // repeated on every get.
    this.provideRatingPanelControllerProvider = () -> module.provideRatingPanelController();

    this.provideTimeLineAgregatorProvider = () -> module.provideTimeLineAgregator();

    this.provideSessionReminderControllerProvider =
        () -> module.provideSessionReminderController(provideContextProvider.get(), provideSharedPreferencesProvider.get());

    this.speakersFragmentMembersInjector =
        SpeakersFragment_MembersInjector.create(provideAppConfigsCursorProvider, provideFollowBookmarkControllerProvider);

    // Receives the same seven providers as the social details injector below, in the same order,
    // plus the session reminder controller.
    this.speakerDetailsFragmentMembersInjector =
        SpeakerDetailsFragment_MembersInjector.create(
            provideKeenHelperProvider,
            provideSocialProvider,
            provideFollowBookmarkControllerProvider,
            provideGuideActionFabControllerProvider,
            provideRatingPanelControllerProvider,
            provideAppConfigsCursorProvider,
            provideTimeLineAgregatorProvider,
            provideSessionReminderControllerProvider);

    this.socialDetailsFragmentMembersInjector =
        SocialDetailsFragment_MembersInjector.create(
            provideKeenHelperProvider,
            provideSocialProvider,
            provideFollowBookmarkControllerProvider,
            provideGuideActionFabControllerProvider,
            provideRatingPanelControllerProvider,
            provideAppConfigsCursorProvider,
            provideTimeLineAgregatorProvider);

    // Unscoped, so each AttendeeFragment injection gets its own attendees presenter.
    this.provideAttendeesPresenterProvider =
        () -> module.provideAttendeesPresenter(
            provideRpcApiProvider.get(),
            provideAppConfigsCursorProvider.get(),
            provideSocialProvider.get(),
            provideAppSettingsProvider.get(),
            provideFlowUtilsProvider.get());

    // The leaderboard and mention presenters both take the RPC API, a configs cursor and the hub
    // settings dataset, and are built anew on each get.
    this.provideLeaderboardPresenterProvider =
        () -> module.provideLeaderboardPresenter(
            provideRpcApiProvider.get(), provideAppConfigsCursorProvider.get(), provideHubSettingsReactiveDatasetProvider.get());

    this.provideMentionAttendeesPresenterProvider =
        () -> module.provideMentionAttendeesPresenter(
            provideRpcApiProvider.get(),
            provideAppConfigsCursorProvider.get(),
            provideHubSettingsReactiveDatasetProvider.get());

    // The factory is created inside the lambda, so each get builds a new factory and presenter.
    // MembersInjectors.noOp adds no field injection after construction. The hub settings cursor
    // comes from the app settings provider through an inline lambda that has no field of its own.
    this.provideGlobalSearchPresenterProvider =
        () -> module.provideGlobalSearchPresenter(
            GlobalSearchPresenterImpl_Factory.create(
                MembersInjectors.noOp(),
                provideRpcApiProvider,
                provideAppearanceCursorProvider,
                () -> module.provideHubSettingsCursor(provideAppSettingsProvider.get()),
                provideAppConfigsCursorProvider).get());

    this.attendeeFragmentMembersInjector =
        AttendeeFragment_MembersInjector.create(provideAttendeesPresenterProvider, provideFollowBookmarkControllerProvider);

    this.leaderboardFragmentMembersInjector =
        LeaderboardFragment_MembersInjector.create(provideLeaderboardPresenterProvider, provideFollowBookmarkControllerProvider);

    this.mentionsFragmentMembersInjector = MentionsFragment_MembersInjector.create(provideMentionAttendeesPresenterProvider);

    this.likesListFragmentMembersInjector =
        LikesListFragment_MembersInjector.create(
            provideFollowBookmarkControllerProvider,
            provideMyAttendeeDatasetProvider,
            provideSocialProvider,
            provideFlowUtilsProvider,
            provideHubSettingsReactiveDatasetProvider);

    this.provideLocalTimelineManagerProvider =
        DoubleCheck.provider(
            () -> module.provideLocalTimelineManager(provideSocialProvider.get(), provideAppConfigsCursorProvider.get()));

    // As with global search, each get builds a new factory and presenter, so every
    // SocialActionHelper injection gets its own post action presenter.
    this.providePostActionPresenterProvider =
        () -> module.providePostActionPresenter(
            PostActionPresenterImpl_Factory.create(
                MembersInjectors.noOp(),
                provideContextProvider,
                provideSocialProvider,
                provideAppMetadataHelperProvider,
                provideBriefcaseHelperProvider).get());

    this.socialActionHelperMembersInjector =
        SocialActionHelper_MembersInjector.create(provideFlowUtilsProvider, providePostActionPresenterProvider);

    this.sendMessageFragmentMembersInjector =
        SendMessageFragment_MembersInjector.create(
            provideSocialProvider,
            provideObjectMapperProvider,
            provideFlowUtilsProvider,
            provideLocalTimelineManagerProvider,
            provideHubSettingsReactiveDatasetProvider);

    // The app settings cursor is made inline from the scoped app settings store, which is a
    // separate binding from the app settings provider.
    this.photoDetailsFragmentMembersInjector =
        PhotoDetailsFragment_MembersInjector.create(
            provideKeenHelperProvider,
            provideSocialProvider,
            provideMyAttendeeDatasetProvider,
            () -> module.provideAppSettingsCursor(provideAppSettingsStoreProvider.get()),
            provideLocalTimelineManagerProvider);

    // Login and signup receive the same ten providers in the same order; profile verification
    // below receives the first nine, without the appearance cursor.
    this.loginFragmentMembersInjector =
        LoginFragment_MembersInjector.create(
            provideSocialProvider,
            provideAppSettingsProvider,
            provideAccessCursorProvider,
            provideEventsReactiveDatasetProvider,
            provideProfileReactiveDatasetProvider,
            provideMyAttendeeDatasetProvider,
            provideAppMetadataHelperProvider,
            provideAppIdProvider,
            provideFlowUtilsProvider,
            provideAppearanceCursorProvider);

    this.signupFragmentMembersInjector =
        SignupFragment_MembersInjector.create(
            provideSocialProvider,
            provideAppSettingsProvider,
            provideAccessCursorProvider,
            provideEventsReactiveDatasetProvider,
            provideProfileReactiveDatasetProvider,
            provideMyAttendeeDatasetProvider,
            provideAppMetadataHelperProvider,
            provideAppIdProvider,
            provideFlowUtilsProvider,
            provideAppearanceCursorProvider);

    this.profileVerificationFragmentMembersInjector =
        ProfileVerificationFragment_MembersInjector.create(
            provideSocialProvider,
            provideAppSettingsProvider,
            provideAccessCursorProvider,
            provideEventsReactiveDatasetProvider,
            provideProfileReactiveDatasetProvider,
            provideMyAttendeeDatasetProvider,
            provideAppMetadataHelperProvider,
            provideAppIdProvider,
            provideFlowUtilsProvider);

    // Only the social provider is injected.
    this.resetPasswordStep1FragmentMembersInjector =
        ResetPasswordStep1Fragment_MembersInjector.create(provideSocialProvider);

    // Receives the same three bindings as the base profile routine, but through this screen's own
    // injector.
    this.appSettingsFragmentMembersInjector =
        AppSettingsFragment_MembersInjector.create(
            provideProfileReactiveDatasetProvider, provideSocialProvider, provideMyAttendeeDatasetProvider);
  }

  @Override
  public void inject(LoginFragment fragment) {
    loginFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SignupFragment fragment) {
    signupFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProfileVerificationFragment fragment) {
    profileVerificationFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ResetPasswordStep1Fragment fragment) {
    resetPasswordStep1FragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AppSettingsFragment fragment) {
    appSettingsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * These five screens have no injector field of their own; the shared routine fills only the
   * fields declared on BaseProfileFragment.
   */
  @Override
  public void inject(AddEmailFragment fragment) {
    injectBaseProfileFragment(fragment);
  }

  @Override
  public void inject(ChangeEmailFragment fragment) {
    injectBaseProfileFragment(fragment);
  }

  @Override
  public void inject(ChangePasswordFragment fragment) {
    injectBaseProfileFragment(fragment);
  }

  @Override
  public void inject(ProfileSettingsFragment fragment) {
    injectBaseProfileFragment(fragment);
  }

  @Override
  public void inject(DevicesManageFragment fragment) {
    injectBaseProfileFragment(fragment);
  }

  @Override
  public void inject(SpeakersFragment fragment) {
    speakersFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SpeakerDetailsFragment fragment) {
    speakerDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Sponsor and session details both use the injector built for their SocialDetailsFragment
   * parent.
   */
  @Override
  public void inject(SponsorDetailsFragment fragment) {
    socialDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SessionDetailsFragment fragment) {
    socialDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SearchableFeatureFragment<?, ?> fragment) {
    // Fills only the config cursor, passing the provider for the injector to read from.
    SearchableFeatureFragment_MembersInjector.injectConfigCursor(fragment, provideAppConfigsCursorProvider);
  }

  @Override
  public void inject(AttendeeFragment fragment) {
    attendeeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LeaderboardFragment fragment) {
    leaderboardFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MentionsFragment fragment) {
    mentionsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LikesListFragment fragment) {
    likesListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SocialActionHelper helper) {
    socialActionHelperMembersInjector.injectMembers(helper);
  }

  @Override
  public void inject(SendMessageFragment fragment) {
    sendMessageFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PhotoDetailsFragment fragment) {
    photoDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Scoped bindings: this accessor and the others down to appConfigsProvider return the same
   * instance on every call.
   */
  @Override
  public SocialProvider socialProvider() {
    return provideSocialProvider.get();
  }

  @Override
  public MyAttendeeDataset myAttendeeDataset() {
    return provideMyAttendeeDatasetProvider.get();
  }

  @Override
  public BriefcaseHelper briefcaseHelper() {
    return provideBriefcaseHelperProvider.get();
  }

  @Override
  public Store<Briefcases.State> briefcasesStore() {
    return provideBriefcasesStoreProvider.get();
  }

  @Override
  public LocalTimelineManager localTimelineManager() {
    return provideLocalTimelineManagerProvider.get();
  }

  @Override
  public RpcApi rpcApi() {
    return provideRpcApiProvider.get();
  }

  @Override
  public AppSettingsProvider appSettingsProvider() {
    return provideAppSettingsProvider.get();
  }

  @Override
  public ProfileReactiveDataset profileReactiveDataset() {
    return provideProfileReactiveDatasetProvider.get();
  }

  @Override
  public FlowUtils flowUtils() {
    return provideFlowUtilsProvider.get();
  }

  @Override
  public KeenHelper keenHelper() {
    return provideKeenHelperProvider.get();
  }

  @Override
  public AppConfigsProvider appConfigsProvider() {
    return provideAppConfigsProvider.get();
  }

  /**
   * The presenter accessors are unscoped and return a new object on every call.
   */
  @Override
  public EventsListPresenter eventsListPresenter() {
    return provideEventsListPresenterProvider.get();
  }

  @Override
  public EventCardPresenter eventCardPresenter() {
    return provideEventCardPresenterProvider.get();
  }

  @Override
  public EventFeaturePresenter eventFeaturePresenter() {
    return provideEventFeaturePresenterProvider.get();
  }

  @Override
  public GlobalSearchPresenter globalSearchPresenter() {
    return provideGlobalSearchPresenterProvider.get();
  }

  @Override
  public FollowBookmarkController followBookmarkController() {
    return provideFollowBookmarkControllerProvider.get();
  }

  @Override
  public Cursor<AppConfigs.State> appConfigsCursor() {
    return provideAppConfigsCursorProvider.get();
  }

  /**
   * Providers, not values, are passed in; since both datasets and the social provider are scoped,
   * every profile screen gets the same instances.
   */
  private void injectBaseProfileFragment(BaseProfileFragment instance) {
    BaseProfileFragment_MembersInjector.injectProfileReactiveDataset(instance, provideProfileReactiveDatasetProvider);
    BaseProfileFragment_MembersInjector.injectSocialProvider(instance, provideSocialProvider);
    BaseProfileFragment_MembersInjector.injectMyAttendeeDataset(instance, provideMyAttendeeDatasetProvider);
  }

  /**
   * Holds the single required module, and build refuses to create a component until one has been
   * set.
   */
  public static final class Builder {
    private AppStageModule appStageModule;

    private Builder() {
    }

    public AppStageComponent build() {
      if (appStageModule == null) {
        // The message names the module's canonical class name.
        throw new IllegalStateException(AppStageModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppStageComponent(this);
    }

    public Builder appStageModule(AppStageModule appStageModule) {
      // Null is rejected here, so the null check in build only catches a builder whose module was
      // never set.
      this.appStageModule = Preconditions.checkNotNull(appStageModule);
      return this;
    }
  }
}
