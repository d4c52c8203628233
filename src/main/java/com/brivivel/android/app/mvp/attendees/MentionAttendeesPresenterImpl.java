/*
 * Searches the opened event's mentionable attendees for the text after "@" and pushes the results
 * to the view on the main thread. While attached, it also forwards every non-null hub settings
 * update to the view. Each new search replaces the previous one through a SerialSubscription, so
 * an older query cannot overwrite newer results.
 */
package com.brivivel.android.app.mvp.attendees;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.model.attendee.AttendeeStripped;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;

/**
 * The text is "@" and the start of a name or company; without the "@" the picker closes.
 */
public class MentionAttendeesPresenterImpl extends BasePresenter<MentionAttendeesPresenter.View>
        implements MentionAttendeesPresenter {
    private final RpcApi rpcApi;
    private final Cursor<AppConfigs.State> configCursor;
    private final HubSettingsReactiveDataset hubSettingsDataset;
    /**
     * Added to the attach's subscriptions, so detaching also cancels a pending search.
     */
    private final SerialSubscription search = new SerialSubscription();

    public MentionAttendeesPresenterImpl(RpcApi rpcApi, Cursor<AppConfigs.State> configCursor,
                                         HubSettingsReactiveDataset hubSettingsDataset) {
        this.rpcApi = rpcApi;
        this.configCursor = configCursor;
        this.hubSettingsDataset = hubSettingsDataset;
    }

    @Override
    protected void bindSubscriptions(View view, CompositeSubscription subscriptions) {
        subscriptions.add(search);
        // Settings errors are only logged; searching keeps working without settings.
        subscriptions.add(hubSettingsDataset.getUpdates()
                .filter(RxUtils.notNull)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(settings -> withView(attached -> attached.setAttendeesSettings(settings)),
                        error -> timber.log.Timber.w(error, "hub settings")));
    }

    @Override
    public void loadAttendee(String text) {
        // A null text throws NullPointerException here. For example, "ab" closes the picker, "@an"
        // searches for "an", and "@" alone searches with an empty string.
        if (!text.startsWith("@")) {
            closeClicked();
            return;
        }
        // set() unsubscribes the previous search. Results pass through withView, so they are
        // dropped once the view detaches.
        search.set(rpcApi.mentionableAttendees(configCursor.getState().appConfig().data.id, text.substring(1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> withView(view -> view.showAttendees(response.items())),
                        error -> withView(View::showLoadingError)));
    }

    @Override
    public void closeClicked() {
        withView(View::closeView);
    }

    @Override
    public void attendeeClicked(AttendeeStripped attendee) {
        // Only hands the attendee to the view; no state is kept here.
        withView(view -> view.mentionAttendee(attendee));
    }
}
