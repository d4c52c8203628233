package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;

/**
 * Shared stateless mapper applying the bridge to each FeatureBriefcaseGroup.
 */
final class GroupMapper implements rx.functions.Func1 {
    private static final GroupMapper instance = new GroupMapper();

    private GroupMapper() {}

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return FavoritesNotesPagerFragment.hasItems((FeatureBriefcaseGroup) o);
    }
}
