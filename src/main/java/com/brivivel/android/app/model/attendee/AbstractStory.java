/*
 * Jackson model of a timeline story, chosen by the JSON "type" property: "like" gives LikeStory
 * and "reply" gives ReplyStory. The entry holds the acting attendee, what was done, and the post
 * or photo it was done to. The two polymorphic fields of Entry are resolved from sibling
 * properties in the entry, not from properties inside their own objects.
 */
package com.brivivel.android.app.model.attendee;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimeLinePhotoContentEntry;
import com.brivivel.android.app.model.timeline.TimeLinePostContentEntry;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * Something an attendee did on the timeline: a like, or a reply (ReplyStory), of a post or photo.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
@JsonSubTypes({
        @JsonSubTypes.Type(value = AbstractStory.LikeStory.class, name = "like"),
        @JsonSubTypes.Type(value = ReplyStory.class, name = "reply")
})
public abstract class AbstractStory implements TimeLineItem {
    public Entry entry;

    public static class Entry {
        public String verb;
        public Attendee actor;
        /**
         * The verb property next to object selects Like or Reply. visible = true keeps verb's
         * value in the verb field as well.
         */
        @JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXTERNAL_PROPERTY, property = "verb", visible = true)
        @JsonSubTypes({
                @JsonSubTypes.Type(value = TimelineDetails.Like.class, name = "like"),
                @JsonSubTypes.Type(value = TimelineDetails.Reply.class, name = "reply")
        })
        public TimelineDetails.LikeOrReply object;
        /**
         * targetKind sits next to target in the entry and selects post or photo content. Unlike
         * verb, it is not kept in a field of this class.
         */
        @JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXTERNAL_PROPERTY, property = "targetKind")
        @JsonSubTypes({
                @JsonSubTypes.Type(value = TimeLinePostContentEntry.class, name = "post"),
                @JsonSubTypes.Type(value = TimeLinePhotoContentEntry.class, name = "photo")
        })
        public AbstractTimeLineContentEntry target;
    }

    public static class LikeStory extends AbstractStory {
    }
}
