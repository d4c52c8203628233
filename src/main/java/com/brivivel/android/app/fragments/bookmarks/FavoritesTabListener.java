/*
 * Click listener that passes its captured fragment and the clicked View to
 * FavoritesNotesPagerFragment.showFavorites. That overload differs from the FeatureBriefcaseGroup
 * one that FavoritesPageConsumer uses.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.view.View;

final class FavoritesTabListener implements View.OnClickListener {
    private final FavoritesNotesPagerFragment fragment;

    private FavoritesTabListener(FavoritesNotesPagerFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(FavoritesNotesPagerFragment fragment) {
        return new FavoritesTabListener(fragment);
    }

    @Override
    public void onClick(View view) {
        FavoritesNotesPagerFragment.showFavorites(fragment, view);
    }
}
