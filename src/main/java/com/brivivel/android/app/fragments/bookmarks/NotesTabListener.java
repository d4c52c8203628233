package com.brivivel.android.app.fragments.bookmarks;

import android.view.View;

/**
 * Second click route into the pager fragment, going to a different bridge than FavoritesTabListener.
 */
final class NotesTabListener implements View.OnClickListener {
    private final FavoritesNotesPagerFragment fragment;

    private NotesTabListener(FavoritesNotesPagerFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(FavoritesNotesPagerFragment fragment) {
        // Each call returns a new listener bound to the given fragment.
        return new NotesTabListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is handed on unchanged together with the captured fragment.
        FavoritesNotesPagerFragment.showNotes(fragment, view);
    }
}
