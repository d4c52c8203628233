/*
 * Two-argument accumulator with the shape that RxJava reduce or scan expects. It takes the Set of
 * ids built so far and the next BookmarkableFeature, and returns
 * FavoritesNotesPagerFragment.addIds for that pair.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.features.BookmarkableFeature;

import java.util.Set;

final class FeatureSetReducer implements rx.functions.Func2 {
    private static final FeatureSetReducer instance = new FeatureSetReducer();

    private FeatureSetReducer() {}

    public static rx.functions.Func2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object ids, Object feature) {
        return FavoritesNotesPagerFragment.addIds((Set) ids, (BookmarkableFeature) feature);
    }
}
