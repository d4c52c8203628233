package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;

/**
 * Hands each FeatureBriefcaseGroup to the pager fragment bridge; holding the fragment keeps it
 * reachable while the subscription lives.
 */
final class FeatureGroupConsumer implements rx.functions.Action1 {
    private final FavoritesNotesPagerFragment fragment;

    private FeatureGroupConsumer(FavoritesNotesPagerFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FavoritesNotesPagerFragment fragment) {
        return new FeatureGroupConsumer(fragment);
    }

    @Override
    public void call(Object o) {
        FavoritesNotesPagerFragment.showFavorites(fragment, (FeatureBriefcaseGroup) o);
    }
}
