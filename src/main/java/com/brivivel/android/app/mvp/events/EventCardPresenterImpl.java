/*
 * Drives an event card. It holds the event passed to init and keeps it current from the events
 * dataset while a view is bound. A check-in request becomes a login-action check followed by a
 * joinEvent RPC. All check-in steps share innerSubscription, so starting a new step cancels one
 * that is still running, and detachView empties it. onCodeVerified checks in at once, or, if no
 * event is loaded yet, sets a flag that the dataset subscription consumes when the event arrives.
 * Results and failures reach the view on the main thread through withView.
 */
package com.brivivel.android.app.mvp.events;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.EventsReactiveDataset;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.ui.navigation.params.EventCardParams;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class EventCardPresenterImpl extends BasePresenter<EventCardPresenter.View>
        implements EventCardPresenter {

    final EventsReactiveDataset eventsReactiveDataset;
    /**
     * Not assigned by the constructor, so it is only usable after member injection has run. It is
     * read only after a successful check-in.
     */
    @ForApplication
    SharedPreferences sharedPreferences;
    EventCardParams eventCardParams;
    Event loadedEvent;
    // Set when the code was verified before the event was loaded; check-in then runs once it arrives.
    final AtomicBoolean eventCodeVerified;
    /**
     * Not assigned in this class, yet bindSubscriptions reads its state, so it must be set before
     * a view is attached.
     */
    com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors> appColors;
    private final Context context;
    private final RpcApi rpcApi;
    private final FlowUtils flowUtils;
    /**
     * Holds at most one running check-in step. Each set() unsubscribes the previous step, so a new
     * checkIn or code verification replaces an unfinished one.
     */
    private rx.subscriptions.SerialSubscription innerSubscription;

    EventCardPresenterImpl(
            Context context,
            RpcApi rpcApi,
            EventsReactiveDataset eventsReactiveDataset,
            FlowUtils flowUtils) {
        this.context = context;
        this.rpcApi = rpcApi;
        this.eventsReactiveDataset = eventsReactiveDataset;
        this.flowUtils = flowUtils;
        eventCodeVerified = new AtomicBoolean();
        innerSubscription = new rx.subscriptions.SerialSubscription();
    }

    @Override
    public void init(EventCardParams eventCardParams) {
        this.eventCardParams = eventCardParams;
        // The event from the params seeds the card stream in bindSubscriptions, and it gates
        // checkIn and buyTickets until the dataset supplies one.
        loadedEvent = eventCardParams.event();
    }

    @Override
    protected void bindSubscriptions(EventCardPresenter.View view, rx.subscriptions.CompositeSubscription subscriptions) {
        // Colors are applied once per bind from the cursor's current state; later color changes
        // are not followed here.
        view.setAppColors(appColors.getState());
        if (eventCardParams != null) {
            // Picks this event out of each dataset response by id. The stream starts with the
            // event already held so the view shows it at once, and distinct drops any event equal
            // to one seen earlier in this binding.
            subscriptions.add(eventsReactiveDataset.getUpdates()
                    .flatMap(response -> rx.Observable.from(response.items)
                            .filter(event -> event.id().equals(eventCardParams.eventId())))
                    .startWith(loadedEvent)
                    .distinct()
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(event -> {
                        loadedEvent = event;
                        withView(attachedView -> attachedView.onEventReceived(loadedEvent));
                        // compareAndSet clears the flag as it reads it, so a code verified before
                        // loading leads to one check-in rather than one per later update.
                        if (eventCodeVerified.compareAndSet(true, false)) {
                            checkProfileAndCheckIn();
                        }
                    }));
        }
    }

    @Override
    public void checkIn(boolean checkedIn) {
        if (loadedEvent != null) {
            // Only the EditProfile action lets check-in go ahead. Any other action reaches the
            // view only when checkedIn is true; when it is false, the request stops there without
            // a callback.
            innerSubscription.set(flowUtils.loginActionRequired()
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(action -> {
                        if (action == FlowUtils.LoginAction.EditProfile) {
                            // An attendee already checked in just opens the event with false as
                            // the flag. A code-required card with no code in the params asks for
                            // one. Otherwise the presenter joins, passing the inverse of
                            // attended() as the flag.
                            if (loadedEvent.attendee() != null && loadedEvent.attendee().checkedIn) {
                                withView(view -> view.onOpenEvent(loadedEvent.id(), false));
                            } else if (loadedEvent.card().codeRequired()
                                    && eventCardParams.providedEventCode() == null) {
                                withView(view -> view.onEventCodeRequested(loadedEvent.id()));
                            } else {
                                performCheckIn(!loadedEvent.attended());
                            }
                        } else if (checkedIn) {
                            withView(view -> view.onCompleteProfileRequired(action));
                        }
                    }, throwable -> withView(view -> view.onCheckInFailed(throwable))));
        }
    }

    /**
     * The argument only feeds the flag given to onOpenEvent. The RPC always sends the event id
     * with whatever code the params hold, which may be null.
     */
    final void performCheckIn(boolean checkedIn) {
        innerSubscription.set(rpcApi.joinEvent(loadedEvent.id(), eventCardParams.providedEventCode())
                .compose(RxUtils.explainRpcErrors("Checkin is closed by invitations list", context.getString(R.string.error_not_in_invite_list)))
                .doOnNext(idAndRev -> {
                    eventsReactiveDataset.update();
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(idAndRev -> {
                    Utils.eventOpened(loadedEvent.id(), sharedPreferences);
                    withView(view -> view.onOpenEvent(loadedEvent.id(), checkedIn));
                }, RxUtils.handleRpcError(error -> {
                    // Closed registration carries the organizer's contact in the payload
                    if (error.code == -32603 && error.payload != null) {
                        // asText(null) yields null when the field is absent. An error with code
                        // -32603 but no organizerEmail therefore returns false and is not handled
                        // by this branch.
                        String organizerEmail = error.payload.path("organizerEmail").asText(null);
                        if (organizerEmail != null) {
                            withView(view -> view.onRegistrationClosed(organizerEmail));
                            return true;
                        }
                    }
                    return false;
                }, throwable -> withView(view -> view.onCheckInFailed(throwable))))
        );
    }

    /**
     * Used after a code is verified. It skips the attended and code checks and joins with true as
     * the flag once the action is EditProfile. Any other action goes to onCompleteProfileRequired.
     */
    final void checkProfileAndCheckIn() {
        innerSubscription.set(flowUtils.loginActionRequired()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(action -> {
                    if (action == FlowUtils.LoginAction.EditProfile) {
                        performCheckIn(true);
                    } else {
                        withView(view -> view.onCompleteProfileRequired(action));
                    }
                }, throwable -> withView(view -> view.onCheckInFailed(throwable))));
    }

    @Override
    public void buyTickets() {
        if (loadedEvent != null) {
            withView(view -> view.onBuyTickets(loadedEvent.card().buttonLink()));
        }
    }

    @Override
    public void openLocation() {
        EventCard card = loadedEvent.card();

        // Locale.US keeps a dot as the decimal separator. Under a comma locale, a latitude of 52.5
        // would print as 52,500000 and the comma-separated pair would break. With Locale.US it
        // prints as 52.500000.
        String geoString = String.format(Locale.US, "geo:%f,%f", card.lat(), card.lng());
        String labelString = String.format(Locale.US, "%f,%f(%s)",
                card.lat(), card.lng(), card.venue());

        // Builds geo:lat,lng?q=lat,lng(venue)&z=16. The label is passed through Uri.encode so
        // spaces and commas in the venue are escaped inside the query value.
        Uri mapUri = Uri.parse(String.format(Locale.US, "%s?q=%s&z=16", geoString, Uri.encode(labelString)));

        withView(view -> view.onOpenLocation(new Intent(Intent.ACTION_VIEW, mapUri)));
    }

    @Override
    public void onCodeVerified() {
        // Without a loaded event there is no id to join with, so the check-in is deferred to the
        // dataset subscription.
        if (loadedEvent == null) {
            eventCodeVerified.set(true);
        } else {
            checkProfileAndCheckIn();
        }
    }

    @Override
    public void detachView() {
        // Stops any running check-in step, since innerSubscription is not part of the composite
        // that bindSubscriptions fills.
        innerSubscription.set(rx.subscriptions.Subscriptions.empty());
        super.detachView();
    }
}
