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
    private final com.f.a.e_2<AppearanceSettings.Colors> appColorsCursor;
    private final com.f.a.e_2<HubSettings> hubSettingsCursor;
    private final com.f.a.e_2<AppConfigs.State> configCursor;

    SearchEngine searchEngine;
    private rx.i.d_2 innerSubscription;

    GlobalSearchPresenterImpl(RpcApi rpcApi,
                              com.f.a.e_2<AppearanceSettings.Colors> appColorsCursor,
                              com.f.a.e_2<HubSettings> hubSettingsCursor,
                              com.f.a.e_2<AppConfigs.State> configCursor) {
        super();
        this.appColorsCursor = appColorsCursor;
        this.rpcApi = rpcApi;
        this.hubSettingsCursor = hubSettingsCursor;
        this.configCursor = configCursor;
    }

    @Override
    protected void subscribeOnView(GlobalSearchPresenter.View view, rx.i.b_2 subscriptions) {
        // A fresh holder per attached view; it is registered with the view's subscriptions so
        // query searches end when the view detaches.
        innerSubscription = new rx.i.d_2();
        subscriptions.a(innerSubscription);

        subscriptions.a(
                com.f.a.c.a_2.a(appColorsCursor)
                        .d(AppColorsNotifier.forView(view)));
    }

    @Override
    public void detachView() {
        super.detachView();
        // Dropping the engine makes observeQueryUpdates a no-op until createSearchEngine is called
        // again.
        searchEngine = null;
    }

    @Override
    public void createSearchEngine(BaseAppActivity activity) {
        searchEngine = new SearchEngine(activity, rpcApi, configCursor, hubSettingsCursor);
        // The view is told about the engine only after the field is set, since the notifier reads
        // it from the presenter.
        withView(EngineCreatedNotifier.forPresenter(this));
    }

    @Override
    public void observeQueryUpdates(rx.f_2<String> query) {
        if (searchEngine != null) {
            // Each call adds another subscription to innerSubscription, so calling twice runs two
            // searches per query until the view detaches.
            innerSubscription.a(
                    query
                        .c(200L, TimeUnit.MILLISECONDS)
                        .a(rx.a.b.a_2.a())
                        .n(QueryToSearchMapper.forPresenter(this))
                        .a(rx.a.b.a_2.a())
                        .a(SearchResultRouter.forPresenter(this),
                                SearchErrorRouter.forPresenter(this)));
        }
    }

}
