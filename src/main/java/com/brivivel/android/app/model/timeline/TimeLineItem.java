package com.brivivel.android.app.model.timeline;

/**
 * An entry of an event's timeline.
 */
public interface TimeLineItem {
    /**
     * One value per content subclass: Post gives POST, Photo gives PHOTO.
     */
    enum EntryType {
        POST, PHOTO
    }
}
