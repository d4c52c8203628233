/*
 * Holds the schedule as days of sessions and flattens them into one list for search and for
 * bookmarks.
 */
package com.brivivel.android.app.model.features.guide;

import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.SearchableFeature;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.Session;

import java.util.ArrayList;
import java.util.List;

/**
 * The event's schedule, day by day.
 */
public class ScheduleFeature extends Feature implements SearchableFeature<Session>, BookmarkableFeature {
    public List<Day> days;

    @Override
    public List<Session> getSearchableItems() {
        // Builds a new list on each call, in day order and then session order. For example, days
        // with 3 and 2 sessions give 5. A null days list or a null sessions list throws.
        List<Session> sessions = new ArrayList<>();
        for (Day day : days) {
            sessions.addAll(day.sessions);
        }
        return sessions;
    }

    public static class Day implements java.io.Serializable {
        public String date;
        public List<Session> sessions;
    }

    @Override
    public List<Session> getBookmarkableItems() {
        return getSearchableItems();
    }
}
