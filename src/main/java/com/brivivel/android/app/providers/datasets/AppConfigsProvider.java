/*
 * Fetches an event's stage configuration and dispatches it to the AppConfigs store, remembering
 * the event so reload can fetch it again.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Dispatcher;

import rx.Observable;

/**
 * Loads the configuration of the event the user opens into the AppConfigs state.
 */
public class AppConfigsProvider {
    private final RpcApi rpcApi;
    private final Dispatcher dispatcher;
    private volatile String eventId;

    public AppConfigsProvider(RpcApi rpcApi, Dispatcher dispatcher) {
        this.rpcApi = rpcApi;
        this.dispatcher = dispatcher;
    }

    public Observable<AppStageConfig> open(String eventId) {
        // Stored before subscription, so reload targets this event even if the returned observable
        // is never subscribed.
        this.eventId = eventId;
        return rpcApi.eventConfig(eventId)
                .doOnNext(config -> dispatcher.dispatch(AppConfigs.setConfig(config)));
    }

    public void reload() {
        if (eventId != null) {
            // Subscribes itself because nobody receives the result; the store update is the only
            // effect.
            open(eventId).subscribe(RxUtils.nop());
        }
    }
}
