/*
 * Adapts an untyped RxJava Action1 to a callback expecting a Place: each call casts its argument
 * to Place and forwards it to the wrapped callback.
 */
package com.brivivel.android.app.adapters;

import com.brivivel.android.app.model.features.items.Place;

final class PlaceCallAction implements rx.functions.Action1 {
    private final rx.functions.Action1 callback;

    private PlaceCallAction(rx.functions.Action1 callback) {
        this.callback = callback;
    }

    public static rx.functions.Action1 create(rx.functions.Action1 callback) {
        return new PlaceCallAction(callback);
    }

    @Override
    public void call(Object place) {
        callback.call((Place) place);
    }
}
