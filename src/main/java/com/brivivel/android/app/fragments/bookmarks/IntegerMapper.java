package com.brivivel.android.app.fragments.bookmarks;

/**
 * Shared stateless mapper from one Integer to the bridge's result.
 */
final class IntegerMapper implements rx.functions.Func1 {
    private static final IntegerMapper instance = new IntegerMapper();

    private IntegerMapper() {}

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return FavoritesNotesPagerFragment.isPositive((Integer) o);
    }
}
