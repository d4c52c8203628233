/*
 * A timeline entry whose JSON "type" property picks the concrete class during Jackson
 * deserialization: "post" builds a Post and "photo" builds a Photo. Each subclass keeps a typed
 * content field, returns it through getContent as the shared base entry, and reports a fixed
 * EntryType. Callers can therefore handle both kinds uniformly and still branch on kind.
 */
package com.brivivel.android.app.model.timeline;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * A post or a photo on the timeline, its type saying which.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type")
@JsonSubTypes({
        // With EXISTING_PROPERTY, Jackson writes no extra type id when serializing and relies on
        // the type field. Under default settings, any type name other than these two fails to
        // deserialize.
        @JsonSubTypes.Type(value = AbstractTimeLineContentItem.Post.class, name = "post"),
        @JsonSubTypes.Type(value = AbstractTimeLineContentItem.Photo.class, name = "photo")
})
public abstract class AbstractTimeLineContentItem implements TimeLineItem {
    public String id;
    public String type;

    public abstract AbstractTimeLineContentEntry getContent();

    public abstract EntryType getTimeLineType();

    public static class Post extends AbstractTimeLineContentItem {
        public TimeLinePostContentEntry content;

        @Override
        public AbstractTimeLineContentEntry getContent() {
            return content;
        }

        @Override
        public EntryType getTimeLineType() {
            // Fixed per subclass, so it always matches the class that the "type" value selected.
            return EntryType.POST;
        }
    }

    public static class Photo extends AbstractTimeLineContentItem {
        public TimeLinePhotoContentEntry content;

        @Override
        public AbstractTimeLineContentEntry getContent() {
            return content;
        }

        @Override
        public EntryType getTimeLineType() {
            return EntryType.PHOTO;
        }
    }
}
