/*
 * Adapts an untyped RxJava Action1 to a callback that expects an Exhibitor: each call casts its
 * argument to Exhibitor and forwards it unchanged to the wrapped callback.
 */
package com.brivivel.android.app.adapters;

import com.brivivel.android.app.model.features.items.Exhibitor;

final class ExhibitorCallAction implements rx.functions.Action1 {
    private final rx.functions.Action1 callback;

    private ExhibitorCallAction(rx.functions.Action1 callback) {
        this.callback = callback;
    }

    public static rx.functions.Action1 create(rx.functions.Action1 callback) {
        return new ExhibitorCallAction(callback);
    }

    @Override
    public void call(Object exhibitor) {
        callback.call((Exhibitor) exhibitor);
    }
}
