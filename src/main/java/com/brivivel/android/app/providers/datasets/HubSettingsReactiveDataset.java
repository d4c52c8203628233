/*
 * Loads the hub settings with RpcApi.hubSettings and caches them through ReactiveDataset for every
 * observer.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import rx.Observable;

/**
 * The settings of the hub the app belongs to.
 */
public class HubSettingsReactiveDataset extends ReactiveDataset<HubSettings> {
    private final RpcApi rpcApi;

    public HubSettingsReactiveDataset(RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    protected Observable<HubSettings> load() {
        return rpcApi.hubSettings();
    }
}
