/*
 * Adapts an untyped RxJava Action1 to a callback expecting a Speaker: each call casts its argument
 * to Speaker and passes it to the wrapped callback.
 */
package com.brivivel.android.app.adapters;

import com.brivivel.android.app.model.features.items.Speaker;

final class SpeakerCallAction implements rx.functions.Action1 {
    private final rx.functions.Action1 callback;

    private SpeakerCallAction(rx.functions.Action1 callback) {

        this.callback = callback;
    }

    public static rx.functions.Action1 create(rx.functions.Action1 callback) {
        return new SpeakerCallAction(callback);
    }

    @Override
    public void call(Object speaker) {
        callback.call((Speaker) speaker);
    }
}
