package com.brivivel.android.app.model.timeline;

/**
 * A photo, with the address it is downloaded from.
 */
public class TimeLinePhotoContentEntry extends AbstractTimeLineContentEntry {
    /**
     * The caption stays in the inherited text field.
     */
    public String photoUrl;
}
