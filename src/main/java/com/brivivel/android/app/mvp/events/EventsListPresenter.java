/*
 * Contract between an events list screen and its presenter: the view reports which of four lists
 * it shows, and the presenter fills it with events, empty states and a reloading indicator.
 */
package com.brivivel.android.app.mvp.events;

import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.ColoredAppView;
import com.brivivel.android.app.mvp.Presenter;

import java.util.List;

/**
 * The hub's events of one kind, searched by a query.
 */
public interface EventsListPresenter extends Presenter<EventsListPresenter.View> {

    interface View extends ColoredAppView {
        enum Type {
            FEATURED, UPCOMING, PAST, ATTENDED
        }

        Type getViewType();

        /**
         * Takes the query as well, so the empty-search message can name what was searched.
         */
        void showEmptySearch(boolean show, String query);

        void showEmptyState(boolean show);

        void renderEvents(List<Event> events);

        void setReloading(boolean reloading);
    }

    void refresh();

    void checkoutEvent(Event event);

    void searchBy(String query);
}
