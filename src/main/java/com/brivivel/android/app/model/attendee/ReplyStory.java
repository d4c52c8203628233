package com.brivivel.android.app.model.attendee;

/**
 * A reply an attendee wrote; its entry's object is a TimelineDetails.Reply.
 */
public class ReplyStory extends AbstractStory {
}
