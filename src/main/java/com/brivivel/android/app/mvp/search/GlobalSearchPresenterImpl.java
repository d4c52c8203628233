/*
 * Runs global search for one attached view. It keeps the view's colours in step with a store
 * cursor, builds a SearchEngine on request, and turns debounced query text into results sent to
 * the view. Calls must come in order: subscribeOnView creates innerSubscription, and
 * createSearchEngine must run before observeQueryUpdates, which otherwise does nothing. Results
 * and errors pass through small routers and notifiers that reach the view through withView.
 */
package com.brivivel.android.app.mvp.search;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.SearchEngine;

import java.util.concurrent.TimeUnit;

public class GlobalSearchPresenterImpl extends BasePresenter<GlobalSearchPresenter.View>
        implements GlobalSearchPresenter {

    private final RpcApi rpcApi;
    private final com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors> appColorsCursor;
    private final com.yheriatovych.reductor.Cursor<HubSettings> hubSettingsCursor;
    private final com.yheriatovych.reductor.Cursor<AppConfigs.State> configCursor;

    /**
     * Package-visible so the mapper and notifiers in this package can read it. It is null until
     * createSearchEngine runs and null again after detachView.
     */
    SearchEngine searchEngine;
    /**
     * Holds the single live query pipeline. A new one is created on each view attach and added to
     * the given composite, so it shares that composite's lifetime.
     */
    private rx.subscriptions.SerialSubscription innerSubscription;

    GlobalSearchPresenterImpl(RpcApi rpcApi,
                              com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors> appColorsCursor,
                              com.yheriatovych.reductor.Cursor<HubSettings> hubSettingsCursor,
                              com.yheriatovych.reductor.Cursor<AppConfigs.State> configCursor) {
        super();
        this.appColorsCursor = appColorsCursor;
        this.rpcApi = rpcApi;
        this.hubSettingsCursor = hubSettingsCursor;
        this.configCursor = configCursor;
    }

    @Override
    protected void subscribeOnView(GlobalSearchPresenter.View view, rx.subscriptions.CompositeSubscription subscriptions) {
        innerSubscription = new rx.subscriptions.SerialSubscription();
        subscriptions.add(innerSubscription);

        // Pushes each colour state from the cursor to the view through AppColorsNotifier.
        subscriptions.add(
                com.yheriatovych.reductor.rx.RxStore.asObservable(appColorsCursor)
                        .subscribe(AppColorsNotifier.forView(view)));
    }

    @Override
    public void detachView() {
        super.detachView();
        // Clearing the engine makes later observeQueryUpdates calls no-ops until
        // createSearchEngine runs again.
        searchEngine = null;
    }

    @Override
    public void createSearchEngine(BaseAppActivity activity) {
        searchEngine = new SearchEngine(activity, rpcApi, configCursor, hubSettingsCursor);
        // Notifies the view right after the engine is built, so the view receives the new engine.
        withView(EngineCreatedNotifier.forPresenter(this));
    }

    @Override
    public void observeQueryUpdates(rx.Observable<String> query) {
        // With no engine, the query stream is never subscribed. In the pipeline, a query is used
        // only after it has stayed unchanged for 200 ms, so typing "a" then "ab" quickly searches
        // only "ab". switchMap drops an older search once a newer query arrives. Each observeOn
        // moves work back to the main thread, because debounce emits on RxJava's computation
        // scheduler and the search may emit on another thread.
        if (searchEngine != null) {
            // Each call replaces the subscription in innerSubscription, so a second call ends the
            // searches of the first.
            innerSubscription.set(
                    query
                        .debounce(200L, TimeUnit.MILLISECONDS)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .switchMap(QueryToSearchMapper.forPresenter(this))
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(SearchResultRouter.forPresenter(this),
                                SearchErrorRouter.forPresenter(this)));
        }
    }

}
