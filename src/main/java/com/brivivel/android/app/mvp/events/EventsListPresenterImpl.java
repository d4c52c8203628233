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

/**
 * Lists events filtered by the view's type and the current search query.
 */
public class EventsListPresenterImpl extends
        BasePresenter<EventsListPresenter.View> implements EventsListPresenter {

    final EventsReactiveDataset eventsReactiveDataset;
    final rx.i.d_2 subscription;
    /**
     * Has no initial query, so nothing renders until searchBy is first called.
     */
    private final rx.h.b_2<String> searchSubject = rx.h.b_2.y();
    private final AppConfigsProvider appConfigsProvider;
    private final com.f.a.e_2<AppearanceSettings.Colors> appColorsCursor;
    private final RpcApi rpcApi;
    final KeenHelper keenHelper;

    public EventsListPresenterImpl(
            RpcApi rpcApi,
            KeenHelper keenHelper,
            AppConfigsProvider appConfigsProvider,
            EventsReactiveDataset eventsReactiveDataset,
            com.f.a.e_2<AppearanceSettings.Colors> appColorsCursor) {
        this.rpcApi = rpcApi;
        this.keenHelper = keenHelper;
        this.appConfigsProvider = appConfigsProvider;
        this.appColorsCursor = appColorsCursor;
        this.eventsReactiveDataset = eventsReactiveDataset;

        this.subscription = new rx.i.d_2();
    }

    @Override
    protected void bindSubscriptions(EventsListPresenter.View view, rx.i.b_2 subscriptions) {
        // Detaching the view also cancels any checkout still running.
        subscriptions.a(rx.i.e_2.a(() -> subscription.a(rx.i.e_2.a())));
        subscriptions.a(eventsReactiveDataset.update()
                .a(RxUtils.nop()));

        subscriptions.a(com.f.a.c.a_2.a(appColorsCursor)
                .a(com.b.b.a.a_2.a())
                .d(view::setAppColors));

        final EventsListPresenter.View.Type viewType = view.getViewType();

        // Recomputes the list whenever either the events or the query changes, pairing each result
        // with the query that made it.
        subscriptions.a(rx.f_2.a(
                eventsReactiveDataset.getEventUpdates(),
                searchSubject,
                (events, query) -> rx.f_2.b(events)
                        .e(filterEvent(viewType, query))
                        .x()
                        .j(list -> Pair.create(list, query)))
                .g(rx.internal.util.q.b())
                .a(rx.a.b.a_2.a())
                .a(result -> withView(attachedView -> {
                    List<Event> events = result.first;
                    if (events.isEmpty()) {
                        // An empty result with a query shows the search-empty state; without a
                        // query it shows the general empty state.
                        if (!TextUtils.isEmpty(result.second)) {
                            attachedView.showEmptySearch(true, result.second);
                        } else {
                            attachedView.showEmptyState(true);
                        }
                    } else {
                        attachedView.showEmptySearch(false, "");
                        attachedView.showEmptyState(false);
                    }
                    // Rendered even when empty so stale rows are cleared.
                    attachedView.renderEvents(events);
                }), throwable -> f.a.a_2.b(throwable, "ERROR")));
    }

    /**
     * Each filter also applies the text query through Utils.match.
     */
    final rx.c.g<Event, Boolean> filterEvent(EventsListPresenter.View.Type viewType, String query) {
        rx.c.g<Event, Boolean> filter;
        switch (viewType) {
            case FEATURED:
                filter = event -> event.card().isFeatured() && Utils.match(query, event.card());
                break;
            case UPCOMING: {
                // The current time is taken once per filter, not per event, so every event in one
                // pass is compared against the same instant.
                org.a.a.g now = org.a.a.g.a();
                // Events missing the relevant date are left out of upcoming and past lists.
                filter = event -> event.card().startDate() != null
                        && now.d(event.card().startDate())
                        && Utils.match(query, event.card());
                break;
            }
            case PAST: {
                org.a.a.g now = org.a.a.g.a();
                filter = event -> event.card().endDate() != null
                        && now.c(event.card().endDate())
                        && Utils.match(query, event.card());
                break;
            }
            case ATTENDED:
                filter = event -> event.checkedIn() && Utils.match(query, event.card());
                break;
            default:
                filter = event -> Utils.match(query, event.card());
                break;
        }

        return filter;
    }

    @Override
    public void refresh() {
        appConfigsProvider.reload();
        // The reload spinner is cleared when the update ends, whether it succeeds or fails.
        eventsReactiveDataset.update().o().a(rx.a.b.a_2.a())
                .d(notification -> withView(view -> view.setReloading(false)));
    }

    @Override
    public void checkoutEvent(Event event) {
        withView(view -> view.setReloading(true));

        // Reporting and the dataset refresh run only after the checkout RPC succeeds; the spinner
        // is cleared when the chain terminates.
        subscription.a(
                rpcApi.checkoutEvent(event.id())
                        .a(rx.b_2.a(() -> {
                            keenHelper.reportCheckout(event.id());
                            return eventsReactiveDataset.update().c();
                        }))
                        .b()
                        .a(rx.a.b.a_2.a())
                        .b(() -> withView(view -> view.setReloading(false)))
        );
    }

    @Override
    public void searchBy(String query) {
        searchSubject.a(query);
    }
}
