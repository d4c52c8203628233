/*
 * Loads the opened event's leaderboard together with the first hub settings value and shows both
 * at once. Observable.zip waits for one item from each, stores the list and the weights, and then
 * the main-thread subscriber updates the view. The weights stay null until a load succeeds, which
 * keeps the explanation footer hidden and the rating dialog off.
 */
package com.brivivel.android.app.mvp.attendees;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.model.attendee.LeaderboardAttendee;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Cursor;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;

/**
 * The explanation of the points shows when the hub says what earns them.
 */
public class LeaderboardPresenterImpl extends BasePresenter<LeaderboardPresenter.View> implements LeaderboardPresenter {
    private final RpcApi rpcApi;
    private final Cursor<AppConfigs.State> configCursor;
    private final HubSettingsReactiveDataset hubSettingsDataset;
    private final SerialSubscription loading = new SerialSubscription();
    private List<LeaderboardAttendee> items = new ArrayList<>();
    /**
     * Null before the first successful load, and also when the hub supplies no weights.
     */
    private HubSettings.LeaderboardWeights weights;

    public LeaderboardPresenterImpl(RpcApi rpcApi, Cursor<AppConfigs.State> configCursor,
                                    HubSettingsReactiveDataset hubSettingsDataset) {
        this.rpcApi = rpcApi;
        this.configCursor = configCursor;
        this.hubSettingsDataset = hubSettingsDataset;
    }

    @Override
    protected void bindSubscriptions(View view, CompositeSubscription subscriptions) {
        subscriptions.add(loading);
        // Loads immediately on attach, after the loading subscription joins the attach's
        // subscriptions so that detaching cancels it.
        reloadLeaderboard();
    }

    @Override
    public void reloadLeaderboard() {
        // hasItems uses the list from the previous load.
        withView(view -> view.setLoading(true, !items.isEmpty()));
        // first() takes only the current settings and then completes, so zip emits once. If the
        // settings stream completes without a value, first() fails with NoSuchElementException and
        // the error branch runs.
        loading.set(Observable.zip(rpcApi.leaderboard(configCursor.getState().appConfig().data.id),
                hubSettingsDataset.getUpdates().first(), (leaders, settings) -> {
                    // The fields are set before observeOn, and the subscriber reads them from the
                    // fields rather than from the emitted value.
                    items = leaders;
                    weights = settings.leaderboardWeights;
                    return leaders;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(leaders -> withView(view -> {
                    view.setItems(items);
                    // The footer shows only when the hub supplied weights.
                    view.setExplanationFooterVisible(weights != null);
                    view.setLoading(false, !items.isEmpty());
                    view.setError(false);
                }), error -> withView(view -> {
                    view.setLoading(false, !items.isEmpty());
                    view.setError(true);
                })));
    }

    @Override
    public void onItemClicked(LeaderboardAttendee attendee) {
        withView(view -> view.openAttendeeDetails(attendee.id));
    }

    @Override
    public void onHowToGetPointsClicked() {
        // A tap before the weights are known does nothing.
        if (weights != null) {
            withView(view -> view.showRatingDialog(weights));
        }
    }
}
