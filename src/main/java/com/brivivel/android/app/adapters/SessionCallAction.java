/*
 * Adapts an untyped RxJava Action1 to a callback expecting a Session: each call casts its argument
 * to Session and forwards it to the wrapped callback.
 */
package com.brivivel.android.app.adapters;

import com.brivivel.android.app.model.features.items.Session;

final class SessionCallAction implements rx.functions.Action1 {
    private final rx.functions.Action1 callback;

    private SessionCallAction(rx.functions.Action1 callback) {
        this.callback = callback;
    }

    public static rx.functions.Action1 create(rx.functions.Action1 callback) {
        return new SessionCallAction(callback);
    }

    @Override
    public void call(Object session) {
        callback.call((Session) session);
    }
}
