/*
 * Shared stateless test that asks FavoritesNotesPagerFragment.hasItems about each emitted
 * FeatureBriefcaseGroup. It keeps no per-instance data, so one instance serves every stream.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;

final class HasItemsFilter implements rx.functions.Func1 {
    private static final HasItemsFilter instance = new HasItemsFilter();

    private HasItemsFilter() {}

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object group) {
        return FavoritesNotesPagerFragment.hasItems((FeatureBriefcaseGroup) group);
    }
}
