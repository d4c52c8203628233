/*
 * Wraps a list of attendees as a Feature of type feature-people with a localized name, so that
 * search results can sit beside real features. Its bookmarkable items are those same attendees.
 */
package com.brivivel.android.app.model.features.fake;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.requestademo.HubSettings;

import java.util.List;

/** Attendees a search found, as the people feature of its results. */
public class FakeAttendeeFeature extends Feature implements BookmarkableFeature {
    public final List<Attendee> attendees;

    /**
     * No id is set here; only type and name are filled.
     */
    public FakeAttendeeFeature(List<Attendee> attendees, HubSettings settings, Context context) {
        this.attendees = attendees;
        type = "feature-people";
        name = context.getString(R.string.people);
    }

    @Override
    public List<Attendee> getBookmarkableItems() {
        return attendees;
    }
}
