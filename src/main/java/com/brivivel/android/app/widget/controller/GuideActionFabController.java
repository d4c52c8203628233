/*
 * Wires the bookmark and note buttons of a floating action menu to one identifiable item. The
 * bookmark button toggles through the shared FollowBookmarkController. The note button opens a
 * dialog preloaded with the item's note and saves the text as a NoteBriefcase. The returned
 * subscription keeps the bookmark button's label in step with the briefcase until it is
 * unsubscribed.
 */
package com.brivivel.android.app.widget.controller;

import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The action button of a guide item's details: bookmark it, or write a note on it.
 */
public class GuideActionFabController {
    private final FollowBookmarkController bookmarkController;
    private final BriefcaseHelper briefcaseHelper;

    public GuideActionFabController(FollowBookmarkController bookmarkController, BriefcaseHelper briefcaseHelper) {
        this.bookmarkController = bookmarkController;
        this.briefcaseHelper = briefcaseHelper;
    }

    /**
     * The caller owns the returned Subscription and should unsubscribe it when the screen goes
     * away, because its callback holds the button, the item and the activity.
     */
    public Subscription bindBookmarkAndNotesButton(Identifiable item, FloatingActionMenu menu, BaseAppActivity activity) {
        FloatingActionButton bookmarkButton = (FloatingActionButton) menu.findViewById(R.id.fab_bookmark);
        FloatingActionButton noteButton = (FloatingActionButton) menu.findViewById(R.id.fab_note);
        bookmarkButton.setOnClickListener(v -> {
            bookmarkController.toggleBookmark(item.getId());
            // The menu closes without animation; the button's label changes only when the
            // briefcase observable next emits.
            menu.close(false);
        });
        noteButton.setOnClickListener(v -> {
            // The menu closes before the dialog opens, so it does not stay expanded behind the
            // dialog.
            menu.close(false);
            editNote(item, activity);
        });
        return briefcaseHelper.getBriefcaseObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(briefcases -> {
                    // Rebuilds the bookmark set before reading it, so the label reflects this
                    // emission and not whatever the shared controller held before.
                    bookmarkController.updateBookmarks();
                    bookmarkButton.setLabelText(activity.getString(bookmarkController.isBookmarked(item.getId())
                            ? R.string.remove_bookmark : R.string.bookmark));
                });
    }

    private void editNote(Identifiable item, BaseAppActivity activity) {
        EditText noteEditText = new EditText(activity);
        noteEditText.setId(R.id.note_text);
        // If several notes target the item, the text of the last one visited wins; with no note
        // the field starts empty.
        briefcaseHelper.forEach(NoteBriefcase.class, note -> {
            if (note.targetId.equals(item.getId())) {
                noteEditText.setText(note.text);
            }
        });
        // Cancel has no listener, so it only dismisses the dialog. Nothing is saved unless Save is
        // pressed, and saving an emptied field stores an empty note.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.note)
                .setView(noteEditText)
                .setPositiveButton(R.string.save, (dialog, which) ->
                        briefcaseHelper.saveLocal(new NoteBriefcase(item.getId(), noteEditText.getText().toString())))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
