package com.brivivel.android.app.mvp.events;

import android.content.Context;

import com.brivivel.android.app.providers.datasets.EventsReactiveDataset;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.FlowUtils;

/**
 * Builds EventCardPresenterImpl from four providers, then runs members injection to fill fields
 * the constructor leaves unset.
 */
public final class EventCardPresenterImpl_Factory
        implements b.a.d_2<EventCardPresenterImpl> {
    private final b.b_2<EventCardPresenterImpl> eventCardPresenterImplMembersInjector;
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<RpcApi> rpcApiProvider;
    private final javax.a.a_2<EventsReactiveDataset> eventsReactiveDatasetProvider;
    private final javax.a.a_2<FlowUtils> flowUtilsProvider;

    public EventCardPresenterImpl_Factory(
            b.b_2<EventCardPresenterImpl> eventCardPresenterImplMembersInjector,
            javax.a.a_2<Context> contextProvider,
            javax.a.a_2<RpcApi> rpcApiProvider,
            javax.a.a_2<EventsReactiveDataset> eventsReactiveDatasetProvider,
            javax.a.a_2<FlowUtils> flowUtilsProvider) {
        // Null checks apply only when assertions are enabled; otherwise a null provider fails
        // later in get().
        assert eventCardPresenterImplMembersInjector != null;
        this.eventCardPresenterImplMembersInjector = eventCardPresenterImplMembersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert rpcApiProvider != null;
        this.rpcApiProvider = rpcApiProvider;
        assert eventsReactiveDatasetProvider != null;
        this.eventsReactiveDatasetProvider = eventsReactiveDatasetProvider;
        assert flowUtilsProvider != null;
        this.flowUtilsProvider = flowUtilsProvider;
    }

    /**
     * Each call makes a new presenter and pulls fresh values from every provider.
     */
    @Override
    public EventCardPresenterImpl get() {
        // Member injection runs after construction, so injected fields are not available inside
        // the constructor.
        return b.a.f_2.a(
                eventCardPresenterImplMembersInjector,
                new EventCardPresenterImpl(
                        contextProvider.get(),
                        rpcApiProvider.get(),
                        eventsReactiveDatasetProvider.get(),
                        flowUtilsProvider.get()));
    }

    /**
     * Static entry point returning the factory behind its interface type.
     */
    public static b.a.d_2<EventCardPresenterImpl> create(
            b.b_2<EventCardPresenterImpl> eventCardPresenterImplMembersInjector,
            javax.a.a_2<Context> contextProvider,
            javax.a.a_2<RpcApi> rpcApiProvider,
            javax.a.a_2<EventsReactiveDataset> eventsReactiveDatasetProvider,
            javax.a.a_2<FlowUtils> flowUtilsProvider) {
        return new EventCardPresenterImpl_Factory(
                eventCardPresenterImplMembersInjector,
                contextProvider,
                rpcApiProvider,
                eventsReactiveDatasetProvider,
                flowUtilsProvider);
    }
}
