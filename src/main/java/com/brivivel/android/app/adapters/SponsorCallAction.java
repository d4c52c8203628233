/*
 * Adapts an untyped RxJava Action1 to a callback expecting a Sponsor: each call casts its argument
 * to Sponsor and forwards it to the wrapped callback.
 */
package com.brivivel.android.app.adapters;

import com.brivivel.android.app.model.features.items.Sponsor;

final class SponsorCallAction implements rx.functions.Action1 {
    private final rx.functions.Action1 callback;

    private SponsorCallAction(rx.functions.Action1 callback) {
        this.callback = callback;
    }

    public static rx.functions.Action1 create(rx.functions.Action1 callback) {
        return new SponsorCallAction(callback);
    }

    @Override
    public void call(Object sponsor) {
        callback.call((Sponsor) sponsor);
    }
}
