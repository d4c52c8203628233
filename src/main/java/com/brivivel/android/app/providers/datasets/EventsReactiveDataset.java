/*
 * Caches the hub's event stream through ReactiveDataset, loading it with RpcApi.events.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.StreamResponse;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.List;

import rx.Observable;

/**
 * The hub's events, as the signed-in user (if any) sees them.
 */
public class EventsReactiveDataset extends ReactiveDataset<StreamResponse<Event>> {
    private final RpcApi rpcApi;

    public EventsReactiveDataset(RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    protected Observable<StreamResponse<Event>> load() {
        return rpcApi.events();
    }

    public Observable<List<Event>> getEventUpdates() {
        // Strips the stream wrapper, so observers get each kept response's item list.
        return getUpdates().map(StreamResponse::items);
    }
}
