package com.brivivel.android.app.adapters;

import com.brivivel.android.app.model.features.items.Speaker;

/**
 * Narrows the untyped argument to Speaker before passing it on, so a wrong type fails here rather
 * than inside the callback.
 */
final class SpeakerCallAction implements rx.c.b_2 {
    private final rx.c.b_2 callback;

    private SpeakerCallAction(rx.c.b_2 callback) {

        this.callback = callback;
    }

    public static rx.c.b_2 create(rx.c.b_2 callback) {
        return new SpeakerCallAction(callback);
    }

    @Override
    public void call(Object t1) {
        callback.call((Speaker) t1);
    }
}
