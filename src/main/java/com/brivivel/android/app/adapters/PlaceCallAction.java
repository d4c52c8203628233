package com.brivivel.android.app.adapters;

import com.brivivel.android.app.model.features.items.Place;

/**
 * Narrows the untyped argument to Place before passing it on, so a wrong type fails here rather
 * than inside the callback.
 */
final class PlaceCallAction implements rx.c.b_2 {
    private final rx.c.b_2 callback;

    private PlaceCallAction(rx.c.b_2 callback) {
        this.callback = callback;
    }

    public static rx.c.b_2 create(rx.c.b_2 callback) {
        return new PlaceCallAction(callback);
    }

    @Override
    public void call(Object t1) {
        callback.call((Place) t1);
    }
}
