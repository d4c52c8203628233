package com.brivivel.android.app.fragments.bookmarks;

import java.util.List;
import java.util.Set;

/**
 * Captures a Set once and combines it with each emitted List through the bridge.
 */
final class FavoritesCounter implements rx.functions.Func1 {
    private final Set set;

    private FavoritesCounter(Set set) {
        this.set = set;
    }

    public static rx.functions.Func1 create(Set set) {
        return new FavoritesCounter(set);
    }

    @Override
    public Object call(Object o) {
        return FavoritesNotesPagerFragment.countFavorites(set, (List) o);
    }
}
