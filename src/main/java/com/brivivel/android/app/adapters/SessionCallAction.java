package com.brivivel.android.app.adapters;

import com.brivivel.android.app.model.features.items.Session;

/**
 * Narrows the untyped argument to Session before passing it on, so a wrong type fails here rather
 * than inside the callback.
 */
final class SessionCallAction implements rx.c.b_2 {
    private final rx.c.b_2 callback;

    private SessionCallAction(rx.c.b_2 callback) {
        this.callback = callback;
    }

    public static rx.c.b_2 create(rx.c.b_2 callback) {
        return new SessionCallAction(callback);
    }

    @Override
    public void call(Object t1) {
        callback.call((Session) t1);
    }
}
