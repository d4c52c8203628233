/*
 * Dagger module that builds the app-stage object graph from the application context. The OkHttp
 * client and Jackson mapper feed one JSON-RPC client, which backs RpcApi and SocialProvider, which
 * in turn feed the datasets, providers, controllers and presenters. Reductor stores hold access,
 * appearance, config, briefcase and app-settings state, and the access, appearance, config and
 * app-settings stores are also exposed under their Cursor type. Providers marked @AppStageScope
 * yield one instance per scoped component, so those objects share state across screens. Unscoped
 * presenters and controllers are rebuilt on each injection but still share their scoped
 * dependencies.
 */
package com.brivivel.android.app.dagger.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.annotations.IsSingle;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.data.reductor.meta.Briefcases;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.persistance.BriefcaseSyncMiddleware;
import com.brivivel.android.app.providers.timeline.TimeLineAgregator;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.controller.GuideActionFabController;
import com.brivivel.android.app.widget.controller.RatingPanelController;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.mvp.attendees.AttendeesPresenter;
import com.brivivel.android.app.mvp.attendees.AttendeesPresenterImpl;
import com.brivivel.android.app.mvp.attendees.LeaderboardPresenter;
import com.brivivel.android.app.mvp.attendees.LeaderboardPresenterImpl;
import com.brivivel.android.app.mvp.attendees.MentionAttendeesPresenter;
import com.brivivel.android.app.mvp.attendees.MentionAttendeesPresenterImpl;
import com.brivivel.android.app.mvp.events.EventCardPresenter;
import com.brivivel.android.app.mvp.timeline.PostActionPresenter;
import com.brivivel.android.app.mvp.timeline.PostActionPresenterImpl;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.mvp.events.EventCardPresenterImpl;
import com.brivivel.android.app.mvp.events.EventFeaturePresenter;
import com.brivivel.android.app.mvp.events.EventFeaturePresenterImpl;
import com.brivivel.android.app.mvp.events.EventsListPresenter;
import com.brivivel.android.app.mvp.events.EventsListPresenterImpl;
import com.brivivel.android.app.mvp.search.GlobalSearchPresenter;
import com.brivivel.android.app.mvp.search.GlobalSearchPresenterImpl;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.SocialProvider;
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
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Store;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;

/**
 * What the app stage's screens are given: the backend, the datasets and the stores.
 */
@Module
public class AppStageModule {
    /**
     * Holds only the application context, so scoped objects built from it do not keep a
     * shorter-lived Activity alive.
     */
    private final Context context;

    public AppStageModule(Context context) {
        // Whatever context the caller passes, an Activity or a Service, is reduced to the
        // application context here.
        this.context = context.getApplicationContext();
    }

    /**
     * Unscoped, yet it always hands out the same application context held in the field.
     */
    @Provides
    public Context provideContext() {
        return context;
    }

    @Provides
    @ForApplication
    public SharedPreferences provideSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Provides
    @AppStageScope
    public ObjectMapper provideObjectMapper() {
        // Unknown JSON properties are ignored rather than throwing, so a server response that
        // gains extra fields still deserializes into the existing models.
        return new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    @Provides
    @AppStageScope
    public OkHttpClient provideOkHttpClient() {
        // A connection attempt fails after 15 seconds and a stalled read after 30. The interceptor
        // is added as an application interceptor, so it sees each call once.
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(com.brivivel.android.app.utils.ResponseInterceptor.get())
                .build();
    }

    @Provides
    @AppStageScope
    public Store<AccessSettings.State> provideAccessStore(@ForApplication SharedPreferences preferences) {
        // The first state field starts false and the access code is read back from preferences. A
        // code saved in an earlier session is therefore available before any action is dispatched.
        return Store.create(AccessSettings.reducer(),
                new AccessSettings.State(false, AppSettingsProvider.storedAccessCode(preferences)));
    }

    @Provides
    @AppStageScope
    public Store<AppearanceSettings.Colors> provideAppearanceStore() {
        // Colors start from resources. Both foreground slots take toolbar_foreground until the
        // reducer replaces them.
        return Store.create(AppearanceSettings.reducer(), new AppearanceSettings.Colors(
                ContextCompat.getColor(context, R.color.primary),
                ContextCompat.getColor(context, R.color.toolbar_foreground),
                ContextCompat.getColor(context, R.color.toolbar_foreground)));
    }

    @Provides
    @AppStageScope
    public Store<AppConfigs.State> provideAppConfigsStore() {
        // Starts with a null payload, so anything reading the config cursor sees null until an
        // action replaces it.
        return Store.create(AppConfigs.reducer(), new AppConfigs.State(null));
    }

    /**
     * Returns the scoped store itself, so cursor readers and store dispatchers work on the same
     * state.
     */
    @Provides
    public Cursor<AppConfigs.State> provideAppConfigsCursor(Store<AppConfigs.State> store) {
        return store;
    }

    @Provides
    public Cursor<AccessSettings.State> provideAccessCursor(Store<AccessSettings.State> store) {
        return store;
    }

    @Provides
    public Cursor<AppearanceSettings.Colors> provideAppearanceCursor(Store<AppearanceSettings.Colors> store) {
        return store;
    }

    /**
     * Scoped, so every consumer shares one client and therefore one HTTP client, mapper and
     * access-code source.
     */
    @Provides
    @AppStageScope
    public JsonRpcClient provideJsonRpcClient(OkHttpClient httpClient, ObjectMapper mapper,
                                       @ForApplication SharedPreferences preferences,
                                       Store<AccessSettings.State> accessStore) {
        // The lambda reads the access store each time it is called rather than capturing the code
        // once. A code changed after this client was built is still picked up.
        return new JsonRpcClient(httpClient, mapper, preferences, () -> accessStore.getState().accessCode());
    }

    @Provides
    @AppStageScope
    public SocialProvider provideSocialProvider(JsonRpcClient client, ObjectMapper mapper) {
        return new SocialProvider(client, mapper);
    }

    @Provides
    @AppStageScope
    public RpcApi provideRpcApi(JsonRpcClient client) {
        return new RpcApi(client);
    }

    @Provides
    @AppStageScope
    public HubSettingsReactiveDataset provideHubSettingsReactiveDataset(RpcApi rpcApi) {
        return new HubSettingsReactiveDataset(rpcApi);
    }

    /**
     * The provider receives both the access and appearance stores, so settings it handles can
     * reach the same stores the rest of the graph reads.
     */
    @Provides
    @AppStageScope
    public AppSettingsProvider provideAppSettingsProvider(HubSettingsReactiveDataset hubSettingsDataset,
                                                          Store<AccessSettings.State> accessStore,
                                                          Store<AppearanceSettings.Colors> appearanceStore,
                                                          @ForApplication SharedPreferences preferences) {
        return new AppSettingsProvider(hubSettingsDataset, accessStore, appearanceStore, preferences);
    }

    @Provides
    @AppStageScope
    public ProfileReactiveDataset provideProfileReactiveDataset(SocialProvider socialProvider) {
        return new ProfileReactiveDataset(socialProvider);
    }

    @Provides
    @AppStageScope
    public MyAttendeeDataset provideMyAttendeeDataset(SocialProvider socialProvider) {
        return new MyAttendeeDataset(socialProvider);
    }

    @Provides
    @AppStageScope
    public EventsReactiveDataset provideEventsReactiveDataset(RpcApi rpcApi) {
        return new EventsReactiveDataset(rpcApi);
    }

    @Provides
    @AppStageScope
    public AppConfigsProvider provideAppConfigsProvider(RpcApi rpcApi, Store<AppConfigs.State> appConfigsStore) {
        return new AppConfigsProvider(rpcApi, appConfigsStore);
    }

    @Provides
    @AppStageScope
    public KeenHelper provideKeenHelper() {
        return new KeenHelper();
    }

    /**
     * Unscoped: each injection gets a new presenter, while the RpcApi, datasets, config provider
     * and color cursor passed in are the shared scoped instances.
     */
    @Provides
    public EventsListPresenter provideEventsListPresenter(RpcApi rpcApi, KeenHelper keenHelper,
                                                          AppConfigsProvider appConfigsProvider,
                                                          EventsReactiveDataset eventsReactiveDataset,
                                                          Cursor<AppearanceSettings.Colors> appColorsCursor) {
        return new EventsListPresenterImpl(rpcApi, keenHelper, appConfigsProvider, eventsReactiveDataset, appColorsCursor);
    }

    /**
     * Binds the interface to its implementation. Dagger builds EventCardPresenterImpl through its
     * own injectable constructor, so a new instance is made per injection.
     */
    @Provides
    public EventCardPresenter provideEventCardPresenter(EventCardPresenterImpl presenter) {
        return presenter;
    }

    @Provides
    public EventFeaturePresenter provideEventFeaturePresenter(EventFeaturePresenterImpl presenter) {
        return presenter;
    }

    @Provides
    public AppMetadataHelper provideAppMetadataHelper() {
        return new AppMetadataHelper(context);
    }

    /**
     * An unqualified String binding, so any plain String requested from this graph receives the
     * app id resource.
     */
    @Provides
    public String provideAppId() {
        return context.getString(R.string.app_id);
    }

    @Provides
    @IsSingle
    public boolean provideIsSingle() {
        return context.getResources().getBoolean(R.bool.is_single_event);
    }

    @Provides
    @AppStageScope
    public FlowUtils provideFlowUtils(@IsSingle boolean isSingle, ProfileReactiveDataset profileReactiveDataset,
                               MyAttendeeDataset myAttendeeDataset) {
        return new FlowUtils(isSingle, profileReactiveDataset, myAttendeeDataset);
    }

    @Provides
    @AppStageScope
    public Store<Briefcases.State> provideBriefcasesStore(RpcApi rpcApi) {
        // The briefcase store starts with an empty list. BriefcaseSyncMiddleware is installed with
        // RpcApi and sits in the dispatch path of this store.
        return Store.create(Briefcases.reducer(), new Briefcases.State(new ArrayList<>()),
                new BriefcaseSyncMiddleware(rpcApi));
    }

    @Provides
    @AppStageScope
    public BriefcaseHelper provideBriefcaseHelper(Store<Briefcases.State> briefcasesStore) {
        // The same scoped store is passed for both constructor parameters, so both roles act on
        // one briefcase state.
        return new BriefcaseHelper(briefcasesStore, briefcasesStore);
    }

    @Provides
    @AppStageScope
    public FollowBookmarkController provideFollowBookmarkController(BriefcaseHelper briefcaseHelper) {
        // Scoped, so every GuideActionFabController built below shares this single bookmark
        // controller.
        return new FollowBookmarkController(briefcaseHelper);
    }

    @Provides
    public GuideActionFabController provideGuideActionFabController(FollowBookmarkController bookmarkController,
                                                                    BriefcaseHelper briefcaseHelper) {
        return new GuideActionFabController(bookmarkController, briefcaseHelper);
    }

    @Provides
    public RatingPanelController provideRatingPanelController() {
        return new RatingPanelController();
    }

    @Provides
    public TimeLineAgregator provideTimeLineAgregator() {
        return new TimeLineAgregator();
    }

    /**
     * The Context parameter resolves to provideContext, so the reminder controller receives the
     * application context.
     */
    @Provides
    public SessionReminderController provideSessionReminderController(Context context, @ForApplication SharedPreferences preferences) {
        return new SessionReminderController(context, preferences);
    }

    @Provides
    public AttendeesPresenter provideAttendeesPresenter(RpcApi rpcApi, Cursor<AppConfigs.State> configCursor,
                                                        SocialProvider socialProvider, AppSettingsProvider settingsProvider,
                                                        FlowUtils flowUtils) {
        // The configs cursor handed in is the scoped config store, so attendees see the same
        // config state the config provider writes.
        return new AttendeesPresenterImpl(rpcApi, configCursor, socialProvider, settingsProvider, flowUtils);
    }

    @Provides
    public LeaderboardPresenter provideLeaderboardPresenter(RpcApi rpcApi, Cursor<AppConfigs.State> configCursor,
                                                            HubSettingsReactiveDataset hubSettingsDataset) {
        return new LeaderboardPresenterImpl(rpcApi, configCursor, hubSettingsDataset);
    }

    @Provides
    public MentionAttendeesPresenter provideMentionAttendeesPresenter(RpcApi rpcApi, Cursor<AppConfigs.State> configCursor,
                                                                      HubSettingsReactiveDataset hubSettingsDataset) {
        return new MentionAttendeesPresenterImpl(rpcApi, configCursor, hubSettingsDataset);
    }

    @Provides
    @AppStageScope
    public LocalTimelineManager provideLocalTimelineManager(SocialProvider socialProvider, Cursor<AppConfigs.State> configCursor) {
        // Uses the field's application context directly rather than an injected Context; it is the
        // same object either way.
        return new LocalTimelineManager(context, socialProvider, configCursor);
    }

    @Provides
    public PostActionPresenter providePostActionPresenter(PostActionPresenterImpl presenter) {
        return presenter;
    }

    @Provides
    public Cursor<HubSettings> provideHubSettingsCursor(AppSettingsProvider settingsProvider) {
        // Unscoped: each injection creates a new store around the hub settings value returned at
        // that moment. The identity reducer returns state unchanged, so dispatched actions never
        // alter what this cursor holds.
        return Store.create((state, action) -> state, settingsProvider.getHubSettings());
    }

    @Provides
    public GlobalSearchPresenter provideGlobalSearchPresenter(GlobalSearchPresenterImpl presenter) {
        return presenter;
    }

    @Provides
    @AppStageScope
    public Store<AppSettings.State> provideAppSettingsStore() {
        // The identity reducer means the state is always the default AppSettings.State built here,
        // whatever is dispatched to this store.
        return Store.create((state, action) -> state, new AppSettings.State());
    }

    /**
     * Exposes the scoped app-settings store under its Cursor type for code that only reads the
     * state.
     */
    @Provides
    public Cursor<AppSettings.State> provideAppSettingsCursor(Store<AppSettings.State> store) {
        return store;
    }
}
