package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.model.attendee.Attendee;

import java.util.List;

/**
 * What a post or photo says, who wrote it, and what the signed-in user did with it.
 */
public abstract class AbstractTimeLineContentEntry {
    public String id;
    public Attendee owner;
    public String text;
    public long createdAt;
    public int likes;
    /**
     * Counts from the server; liked and commented are the signed-in user's own.
     */
    public int replies;
    public boolean liked;
    public boolean commented;
    /**
     * May be null; status tells whether it is hidden.
     */
    public HiddenState hidden;
    public List<String> mentions;
}
