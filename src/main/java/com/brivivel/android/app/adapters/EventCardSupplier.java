package com.brivivel.android.app.adapters;

import com.brivivel.android.app.model.events.EventCard;

/**
 * Builds the event card item only when asked, from the card captured at creation.
 */
final class EventCardSupplier implements rx.c.f_2 {
    private final EventCard card;

    private EventCardSupplier(EventCard card) {
        this.card = card;
    }

    public static rx.c.f_2 create(EventCard card) {
        return new EventCardSupplier(card);
    }

    @Override
    public Object call() {
        return NotificationsAdapter.createEventCardItem(card);
    }
}
