/*
 * RxJava action that hands each emitted FeatureBriefcaseGroup, with the captured fragment, to
 * FavoritesNotesPagerFragment.showFavorites. That overload takes a group, unlike the View-taking
 * one that FavoritesTabListener calls.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;

final class FavoritesPageConsumer implements rx.functions.Action1 {
    private final FavoritesNotesPagerFragment fragment;

    private FavoritesPageConsumer(FavoritesNotesPagerFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FavoritesNotesPagerFragment fragment) {
        return new FavoritesPageConsumer(fragment);
    }

    @Override
    public void call(Object group) {
        FavoritesNotesPagerFragment.showFavorites(fragment, (FeatureBriefcaseGroup) group);
    }
}
