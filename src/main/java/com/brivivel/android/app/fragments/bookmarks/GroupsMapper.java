/*
 * Maps each emitted List of briefcases through FavoritesFragment.groups for the captured fragment.
 * A stream of briefcase lists becomes a stream of that method's results.
 */
package com.brivivel.android.app.fragments.bookmarks;

import java.util.List;

final class GroupsMapper implements rx.functions.Func1 {
    private final FavoritesFragment fragment;

    private GroupsMapper(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(FavoritesFragment fragment) {
        return new GroupsMapper(fragment);
    }

    @Override
    public Object call(Object briefcases) {
        return FavoritesFragment.groups(fragment, (List) briefcases);
    }
}
