/*
 * Keeps an in-memory set of target ids that have a BookmarkBriefcase marked bookmarked, and
 * rebuilds it from the briefcase helper each time the helper's observable emits. toggleBookmark
 * saves the opposite state locally and changes the set at once, so isBookmarked answers correctly
 * before the next rebuild arrives. All three public methods synchronize on the controller, so a
 * rebuild and a lookup or toggle never interleave.
 */
package com.brivivel.android.app.widget.controller;

import com.brivivel.android.app.model.briefcase.bookmarks.BookmarkBriefcase;
import com.brivivel.android.app.persistance.BriefcaseHelper;

import java.util.HashSet;
import java.util.Set;

/**
 * Which guide items and attendees the user bookmarked, as the briefcase says, and bookmarking them.
 */
public class FollowBookmarkController {
    private final BriefcaseHelper briefcaseHelper;
    private final Set<String> bookmarked = new HashSet<>();

    public FollowBookmarkController(BriefcaseHelper briefcaseHelper) {
        this.briefcaseHelper = briefcaseHelper;
        briefcaseHelper.getBriefcaseObservable().subscribe(briefcases -> updateBookmarks());
    }

    public synchronized void updateBookmarks() {
        // Clearing first makes the set mirror the briefcase, so an id whose bookmark was removed
        // elsewhere drops out.
        bookmarked.clear();
        briefcaseHelper.forEach(BookmarkBriefcase.class, bookmark -> {
            if (bookmark.bookmarked) {
                bookmarked.add(bookmark.targetId);
            }
        });
    }

    public synchronized boolean isBookmarked(String id) {
        return bookmarked.contains(id);
    }

    public synchronized void toggleBookmark(String id) {
        // An id not yet in the set becomes bookmarked; an id already in it is unbookmarked.
        boolean bookmark = !bookmarked.contains(id);
        briefcaseHelper.saveLocal(new BookmarkBriefcase(id, bookmark));
        if (bookmark) {
            bookmarked.add(id);
        } else {
            bookmarked.remove(id);
        }
    }
}
