package com.brivivel.android.app.providers.retroapi;

import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.rpc.JsonRpcClient;

import rx.Observable;

/**
 * The hub and event side of the backend.
 */
public class RpcApi {
    private final JsonRpcClient client;

    public RpcApi(JsonRpcClient client) {
        this.client = client;
    }

    public Observable<HubSettings> hubSettings() {
        return client.call(HubSettings.class, "hubSettings");
    }
}
