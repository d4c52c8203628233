/*
 * Holds the note text for one target under the id "note-" plus targetId. A later note on the same
 * target shares the earlier note's id.
 */
package com.brivivel.android.app.model.briefcase.bookmarks;

import com.brivivel.android.app.model.briefcase.Briefcase;

/**
 * The user's note on a guide item or attendee.
 */
public class NoteBriefcase extends Briefcase {
    public String targetId;
    public String text;

    NoteBriefcase() {
    }

    public NoteBriefcase(String targetId, String text) {
        super("note-" + targetId);
        this.targetId = targetId;
        this.text = text;
    }

    public String getTargetId() {
        return targetId;
    }
}
