/*
 * Accumulator that takes a running Integer count and the next FeatureBriefcaseGroup and returns
 * FavoritesNotesPagerFragment.sum of the two. Both argument casts fail with ClassCastException on
 * other types.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;

final class ItemCountReducer implements rx.functions.Func2 {
    private static final ItemCountReducer instance = new ItemCountReducer();

    private ItemCountReducer() {}

    public static rx.functions.Func2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object count, Object group) {
        return FavoritesNotesPagerFragment.sum((Integer) count, (FeatureBriefcaseGroup) group);
    }
}
