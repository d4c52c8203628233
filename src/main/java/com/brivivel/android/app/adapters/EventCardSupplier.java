package com.brivivel.android.app.adapters;

import com.brivivel.android.app.model.events.EventCard;

/**
 * Gives the card name only when asked, from the card captured at creation.
 */
final class EventCardSupplier implements rx.functions.Func0 {
    private final EventCard card;

    private EventCardSupplier(EventCard card) {
        this.card = card;
    }

    public static rx.functions.Func0 create(EventCard card) {
        return new EventCardSupplier(card);
    }

    @Override
    public Object call() {
        return NotificationsAdapter.cardName(card);
    }
}
