/*
 * Lists events for one tab of the event list. While a view is bound, the presenter triggers a
 * dataset refresh and follows app colors. It also re-filters the latest events against the latest
 * search text whenever either changes. The filter is fixed by the view's type at bind time.
 * refresh and checkoutEvent run outside the bound composite and drive the reloading indicator, and
 * a checkout in flight sits in a serial slot that unbinding empties.
 */
package com.brivivel.android.app.mvp.events;

import android.text.TextUtils;
import android.util.Pair;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.EventsReactiveDataset;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;

import java.util.List;

public class EventsListPresenterImpl extends
        BasePresenter<EventsListPresenter.View> implements EventsListPresenter {

    final EventsReactiveDataset eventsReactiveDataset;
    final rx.subscriptions.SerialSubscription subscription;
    /**
     * A PublishSubject holds no initial value, so combineLatest emits no list until searchBy has
     * been called after binding. Queries sent while no view is bound are lost.
     */
    private final rx.subjects.PublishSubject<String> searchSubject = rx.subjects.PublishSubject.create();
    private final AppConfigsProvider appConfigsProvider;
    private final com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors> appColorsCursor;
    private final RpcApi rpcApi;
    final KeenHelper keenHelper;

    public EventsListPresenterImpl(
            RpcApi rpcApi,
            KeenHelper keenHelper,
            AppConfigsProvider appConfigsProvider,
            EventsReactiveDataset eventsReactiveDataset,
            com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors> appColorsCursor) {
        this.rpcApi = rpcApi;
        this.keenHelper = keenHelper;
        this.appConfigsProvider = appConfigsProvider;
        this.appColorsCursor = appColorsCursor;
        this.eventsReactiveDataset = eventsReactiveDataset;

        this.subscription = new rx.subscriptions.SerialSubscription();
    }

    @Override
    protected void bindSubscriptions(EventsListPresenter.View view, rx.subscriptions.CompositeSubscription subscriptions) {
        // Unbinding disposes this, which empties the serial slot and so cancels a checkout still
        // in flight.
        subscriptions.add(rx.subscriptions.Subscriptions.create(() -> subscription.set(rx.subscriptions.Subscriptions.empty())));
        // The refresh result is ignored here; the refreshed data arrives through getEventUpdates
        // below.
        subscriptions.add(eventsReactiveDataset.update()
                .subscribe(RxUtils.nop()));

        subscriptions.add(com.yheriatovych.reductor.rx.RxStore.asObservable(appColorsCursor)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(view::setAppColors));

        // Read once per bind, so a change of type takes effect only after the view is bound again.
        final EventsListPresenter.View.Type viewType = view.getViewType();

        // Each pair of latest events and query becomes an inner Observable that filters and
        // collects into one list. flatMap with identity then flattens these. For example, under
        // FEATURED with the query "jazz", one Pair is emitted holding the featured events that
        // match "jazz" together with "jazz".
        subscriptions.add(rx.Observable.combineLatest(
                eventsReactiveDataset.getEventUpdates(),
                searchSubject,
                (events, query) -> rx.Observable.from(events)
                        .filter(filterEvent(viewType, query))
                        .toList()
                        .map(list -> Pair.create(list, query)))
                .flatMap(rx.internal.util.UtilityFunctions.identity())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> withView(attachedView -> {
                    List<Event> events = result.first;
                    if (events.isEmpty()) {
                        // TextUtils.isEmpty is true for null and "". An empty result with real
                        // query text shows the empty-search state carrying that text; otherwise it
                        // shows the general empty state. renderEvents still receives the possibly
                        // empty list in every case.
                        if (!TextUtils.isEmpty(result.second)) {
                            attachedView.showEmptySearch(true, result.second);
                        } else {
                            attachedView.showEmptyState(true);
                        }
                    } else {
                        attachedView.showEmptySearch(false, "");
                        attachedView.showEmptyState(false);
                    }
                    attachedView.renderEvents(events);
                }), throwable -> timber.log.Timber.e(throwable, "ERROR")));
    }

    /**
     * Builds a predicate that combines the tab's rule with the query match. Every branch also
     * applies Utils.match.
     */
    final rx.functions.Func1<Event, Boolean> filterEvent(EventsListPresenter.View.Type viewType, String query) {
        rx.functions.Func1<Event, Boolean> filter;
        switch (viewType) {
            case FEATURED:
                filter = event -> event.card().isFeatured() && Utils.match(query, event.card());
                break;
            case UPCOMING: {
                // Today is read once when the filter is built, so every event in one pass is
                // compared against the same date. Events with no start date are excluded. Because
                // isBefore is strict, an event starting today is not counted as upcoming.
                org.threeten.bp.LocalDate now = org.threeten.bp.LocalDate.now();
                filter = event -> event.card().startDate() != null
                        && now.isBefore(event.card().startDate())
                        && Utils.match(query, event.card());
                break;
            }
            case PAST: {
                org.threeten.bp.LocalDate now = org.threeten.bp.LocalDate.now();
                // Events with no end date are excluded. Because isAfter is strict, an event ending
                // today is not counted as past.
                filter = event -> event.card().endDate() != null
                        && now.isAfter(event.card().endDate())
                        && Utils.match(query, event.card());
                break;
            }
            case ATTENDED:
                filter = event -> event.checkedIn() && Utils.match(query, event.card());
                break;
            default:
                // Any other type keeps every event that matches the query.
                filter = event -> Utils.match(query, event.card());
                break;
        }

        return filter;
    }

    @Override
    public void refresh() {
        appConfigsProvider.reload();
        // materialize turns items, completion and errors all into plain notifications, so
        // reloading is cleared even when the refresh fails. It can also be cleared more than once,
        // once per notification.
        eventsReactiveDataset.update().materialize().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(notification -> withView(view -> view.setReloading(false)));
    }

    @Override
    public void checkoutEvent(Event event) {
        withView(view -> view.setReloading(true));

        // Any failure in the checkout or the refresh is swallowed by onErrorComplete. Reloading is
        // always cleared, but the view is never told about the error.
        subscription.set(
                rpcApi.checkoutEvent(event.id())
                        .andThen(rx.Completable.defer(() -> {
                            keenHelper.reportCheckout(event.id());
                            return eventsReactiveDataset.update().toCompletable();
                        }))
                        .onErrorComplete()
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(() -> withView(view -> view.setReloading(false)))
        );
    }

    @Override
    public void searchBy(String query) {
        // Feeds the combineLatest in bindSubscriptions. With no view bound, nothing receives the
        // query.
        searchSubject.onNext(query);
    }
}
