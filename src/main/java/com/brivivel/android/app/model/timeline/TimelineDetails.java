/*
 * A thread's likes and replies. Each carries its author and creation time through a shared base
 * class; likes also carry a hidden state, and replies carry their text.
 */
package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.model.attendee.Attendee;

import java.util.Date;
import java.util.List;

/**
 * A post's or photo's thread: who liked it and the replies.
 */
public class TimelineDetails {
    public String id;
    public List<Like> likes;
    public List<Reply> replies;

    public static class LikeOrReply {
        public Attendee owner;
        /**
         * A Date here, whereas timeline entries store createdAt as a long.
         */
        public Date createdAt;
    }

    public static class Like extends LikeOrReply {
        public HiddenState hidden;
    }

    public static class Reply extends LikeOrReply {
        public String text;
    }
}
