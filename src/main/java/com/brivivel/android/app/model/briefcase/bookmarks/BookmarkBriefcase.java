/*
 * Stores the bookmark state of one target under the id "bookmark-" plus targetId. Every toggle of
 * that target produces the same id, and bookmarked = false records an unbookmark as a state of its
 * own.
 */
package com.brivivel.android.app.model.briefcase.bookmarks;

import com.brivivel.android.app.model.briefcase.Briefcase;

/**
 * A guide item or attendee bookmarked, or no longer.
 */
public class BookmarkBriefcase extends Briefcase {
    public String targetId;
    public boolean bookmarked;

    BookmarkBriefcase() {
    }

    public BookmarkBriefcase(String targetId, boolean bookmarked) {
        super("bookmark-" + targetId);
        this.targetId = targetId;
        this.bookmarked = bookmarked;
    }

    public String getTargetId() {
        return targetId;
    }
}
