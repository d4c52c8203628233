package com.brivivel.android.app.adapters;

import com.brivivel.android.app.model.features.items.Sponsor;

/**
 * Narrows the untyped argument to Sponsor before passing it on, so a wrong type fails here rather
 * than inside the callback.
 */
final class SponsorCallAction implements rx.c.b_2 {
    private final rx.c.b_2 callback;

    private SponsorCallAction(rx.c.b_2 callback) {
        this.callback = callback;
    }

    public static rx.c.b_2 create(rx.c.b_2 callback) {
        return new SponsorCallAction(callback);
    }

    @Override
    public void call(Object t1) {
        callback.call((Sponsor) t1);
    }
}
