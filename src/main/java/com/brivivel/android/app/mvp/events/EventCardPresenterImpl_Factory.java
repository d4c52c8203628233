/*
 * Builds EventCardPresenterImpl for Dagger. Each get() takes a context, RPC API, events dataset
 * and flow helper from the providers and passes them to the package-private constructor. It then
 * runs the members injector on the new object to fill the fields the constructor leaves unset. The
 * factory holds only providers and no instance, so every get() constructs a new presenter.
 */
package com.brivivel.android.app.mvp.events;

import android.content.Context;

import com.brivivel.android.app.providers.datasets.EventsReactiveDataset;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.FlowUtils;

public final class EventCardPresenterImpl_Factory
        implements dagger.internal.Factory<EventCardPresenterImpl> {
    /**
     * Applied to each new instance after construction, so injected fields are not yet available
     * inside the presenter's constructor.
     */
    private final dagger.MembersInjector<EventCardPresenterImpl> eventCardPresenterImplMembersInjector;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<RpcApi> rpcApiProvider;
    private final javax.inject.Provider<EventsReactiveDataset> eventsReactiveDatasetProvider;
    private final javax.inject.Provider<FlowUtils> flowUtilsProvider;

    public EventCardPresenterImpl_Factory(
            dagger.MembersInjector<EventCardPresenterImpl> eventCardPresenterImplMembersInjector,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<RpcApi> rpcApiProvider,
            javax.inject.Provider<EventsReactiveDataset> eventsReactiveDatasetProvider,
            javax.inject.Provider<FlowUtils> flowUtilsProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored here and fails later, when get() calls it.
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

    @Override
    public EventCardPresenterImpl get() {
        // Constructor arguments are taken from the providers in parameter order on every call.
        // injectMembers then returns that same instance with its fields injected.
        return dagger.internal.MembersInjectors.injectMembers(
                eventCardPresenterImplMembersInjector,
                new EventCardPresenterImpl(
                        contextProvider.get(),
                        rpcApiProvider.get(),
                        eventsReactiveDatasetProvider.get(),
                        flowUtilsProvider.get()));
    }

    /**
     * Static entry point that just forwards its five arguments to the constructor.
     */
    public static dagger.internal.Factory<EventCardPresenterImpl> create(
            dagger.MembersInjector<EventCardPresenterImpl> eventCardPresenterImplMembersInjector,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<RpcApi> rpcApiProvider,
            javax.inject.Provider<EventsReactiveDataset> eventsReactiveDatasetProvider,
            javax.inject.Provider<FlowUtils> flowUtilsProvider) {
        return new EventCardPresenterImpl_Factory(
                eventCardPresenterImplMembersInjector,
                contextProvider,
                rpcApiProvider,
                eventsReactiveDatasetProvider,
                flowUtilsProvider);
    }
}
