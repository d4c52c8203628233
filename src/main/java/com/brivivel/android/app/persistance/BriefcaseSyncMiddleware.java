/*
 * Reductor middleware for the briefcase store that passes every action on unchanged. After a sync
 * action it uploads the current briefcases on the io scheduler and dispatches an add for each
 * briefcase produced by merging the server's reply with the local list.
 */
package com.brivivel.android.app.persistance;

import com.brivivel.android.app.data.reductor.meta.Briefcases;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Actions;
import com.yheriatovych.reductor.Dispatcher;
import com.yheriatovych.reductor.Middleware;
import com.yheriatovych.reductor.Store;

import java.util.ArrayList;

import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * On "sync", sends the briefcases to the server and keeps the newest of each id, the server's or
 * the device's.
 */
public class BriefcaseSyncMiddleware implements Middleware<Briefcases.State> {
    private final RpcApi rpcApi;

    public BriefcaseSyncMiddleware(RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    public Dispatcher create(Store<Briefcases.State> store, Dispatcher nextDispatcher) {
        Briefcases.BriefcasesActions actions = Actions.from(Briefcases.BriefcasesActions.class);
        return action -> {
            // Forwarded first, so the state read below already reflects the sync action.
            nextDispatcher.dispatch(action);
            if ("sync".equals(((Action) action).type)) {
                rpcApi.syncBriefcases(store.getState().briefcases())
                        .subscribeOn(Schedulers.io())
                        .subscribe(remote -> {
                            // State is read again because it may have changed while the call ran,
                            // and the merge works on a copy rather than the store's own list.
                            for (Briefcase b : BriefcaseHelper.merge(new ArrayList<>(store.getState().briefcases()), remote)) {
                                store.dispatch(actions.add(b));
                            }
                        }, error -> Timber.w(error, "briefcase sync"));
            }
        };
    }
}
