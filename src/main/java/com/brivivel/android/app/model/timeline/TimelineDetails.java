package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.model.attendee.Attendee;

import java.util.List;

/**
 * A post's or photo's thread: who liked it.
 */
public class TimelineDetails {
    public String id;
    public List<Like> likes;

    public static class Like {
        public HiddenState hidden;
        public Attendee owner;
    }
}
