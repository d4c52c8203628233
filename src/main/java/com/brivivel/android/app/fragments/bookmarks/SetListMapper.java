package com.brivivel.android.app.fragments.bookmarks;

import java.util.List;
import java.util.Set;

/**
 * Captures a Set once and combines it with each emitted List through the bridge.
 */
final class SetListMapper implements rx.functions.Func1 {
    private final Set set;

    private SetListMapper(Set set) {
        this.set = set;
    }

    public static rx.functions.Func1 create(Set set) {
        return new SetListMapper(set);
    }

    @Override
    public Object call(Object o) {
        return FavoritesNotesPagerFragment.countFavorites(set, (List) o);
    }
}
