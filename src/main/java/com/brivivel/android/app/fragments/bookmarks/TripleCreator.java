/*
 * Shared stateless three-argument function that packs a String name, a FeatureBriefcaseGroup and a
 * List into one Triple, in that order. This gives the Triple type that RowsConsumer passes to
 * FavoritesFragment.addRows.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;
import com.brivivel.android.app.utils.Triple;

import java.util.List;

final class TripleCreator implements rx.functions.Func3 {
    private static final TripleCreator instance = new TripleCreator();

    private TripleCreator() {}

    public static rx.functions.Func3 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object name, Object group, Object items) {
        return Triple.create((String) name, (FeatureBriefcaseGroup) group, (List) items);
    }
}
