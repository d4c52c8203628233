package com.brivivel.android.app.fragments.bookmarks;

import android.content.Context;

/**
 * Converts each emitted Integer using the captured Context, which stays referenced while
 * subscribed.
 */
final class ContextIntegerMapper implements rx.functions.Func1 {
    private final Context context;

    private ContextIntegerMapper(Context context) {
        this.context = context;
    }

    public static rx.functions.Func1 create(Context context) {
        return new ContextIntegerMapper(context);
    }

    @Override
    public Object call(Object o) {
        return FavoritesNotesPagerFragment.favoritesTitle(context, (Integer) o);
    }
}
