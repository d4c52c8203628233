/*
 * Loads the opened event's attendees through the RPC API when the view attaches and on refresh,
 * and keeps the last result. A sorted copy of that result is shown whenever the list is displayed
 * or the sort changes. A signed-out user gets an empty list without any request being made. Hub
 * settings decide whether company and position are hidden.
 */
package com.brivivel.android.app.mvp.attendees;

import com.brivivel.android.app.adapters.attendee.AttendeeSorting;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.FlowUtils;
import com.yheriatovych.reductor.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;

/**
 * Only a signed-in user sees the event's people; others are offered to sign up.
 */
public class AttendeesPresenterImpl extends BasePresenter<AttendeesPresenter.View> implements AttendeesPresenter {
    private final RpcApi rpcApi;
    private final Cursor<AppConfigs.State> configCursor;
    private final SocialProvider socialProvider;
    private final AppSettingsProvider settingsProvider;
    private final FlowUtils flowUtils;
    /**
     * set() unsubscribes the previous request, so only the latest refresh can deliver a result.
     * Because it sits in the attach's subscriptions, detaching cancels a request in flight.
     */
    private final SerialSubscription loading = new SerialSubscription();
    /**
     * The last loaded list. It is reset to empty when signed out and left unchanged when a request
     * fails.
     */
    private List<Attendee> attendees = new ArrayList<>();
    private AttendeeSorting sorting = AttendeeSorting.FIRST_NAME;

    public AttendeesPresenterImpl(RpcApi rpcApi, Cursor<AppConfigs.State> configCursor, SocialProvider socialProvider,
                                  AppSettingsProvider settingsProvider, FlowUtils flowUtils) {
        this.rpcApi = rpcApi;
        this.configCursor = configCursor;
        this.socialProvider = socialProvider;
        this.settingsProvider = settingsProvider;
        this.flowUtils = flowUtils;
    }

    @Override
    protected void bindSubscriptions(View view, CompositeSubscription subscriptions) {
        subscriptions.add(loading);
        // Starts loading as soon as the view attaches, after the loading subscription is
        // registered.
        refresh();
    }

    @Override
    public void refresh() {
        // hasItems reflects the list from before this refresh.
        withView(view -> view.setReloading(true, !attendees.isEmpty()));
        if (!socialProvider.isLoggedIn()) {
            // Drops any earlier list, then reports success so the view shows an empty list and no
            // error.
            attendees = new ArrayList<>();
            loaded(false);
            return;
        }
        // Uses the current app config's data id. Results are observed on the main thread because
        // they go straight to view methods.
        loading.set(rpcApi.attendees(configCursor.getState().appConfig().data.id, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Replaces the held list only on success; the error path leaves the old list
                    // in place.
                    attendees = response.items();
                    loaded(false);
                }, error -> loaded(true)));
    }

    private void loaded(boolean failed) {
        withView(view -> {
            // On failure, only the loading and error states are updated; the held list is not sent
            // to the view again.
            view.setReloading(false, !attendees.isEmpty());
            view.showError(failed);
            if (!failed) {
                showList(view);
            }
        });
    }

    private void showList(View view) {
        // Sorting a copy leaves attendees in server order. Collections.sort is stable, so
        // attendees that compare equal keep that order.
        List<Attendee> sorted = new ArrayList<>(attendees);
        Collections.sort(sorted, sorting.comparator());
        HubSettings settings = settingsProvider.getHubSettings();
        view.showAttendeeList(sorted, sorting, settings.hideProfileCompany, settings.hideProfilePosition);
    }

    @Override
    public void onSignupClicked() {
        // Asks FlowUtils which login step applies and hands it to the view on the main thread.
        flowUtils.loginActionRequired()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action -> withView(view -> view.handleLoginAction(action)));
    }

    @Override
    public void onAttendeeSortingChanged(AttendeeSorting sorting) {
        // The choice is kept for later refreshes, and the held list is re-sorted at once without a
        // new request.
        this.sorting = sorting;
        withView(this::showList);
    }

    @Override
    public void sortByClicked() {
        // Passes every AttendeeSorting value together with the current one.
        withView(view -> view.showSortByDialog(Arrays.asList(AttendeeSorting.values()), sorting));
    }
}
