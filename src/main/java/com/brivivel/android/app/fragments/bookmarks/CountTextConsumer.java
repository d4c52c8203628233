/*
 * RxJava action bound to one TextView. It passes each emitted Integer count, with that view, to
 * FavoritesNotesPagerFragment.setCount.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.widget.TextView;

final class CountTextConsumer implements rx.functions.Action1 {
    private final TextView view;

    private CountTextConsumer(TextView view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(TextView view) {
        return new CountTextConsumer(view);
    }

    @Override
    public void call(Object count) {
        FavoritesNotesPagerFragment.setCount(view, (Integer) count);
    }
}
