package com.brivivel.android.app.model.timeline;

/**
 * Whether something on the timeline is hidden, and by whom ("owner" or "moderator").
 */
public class HiddenState {
    /**
     * True while hidden; by names who hid it.
     */
    public boolean status;
    public String by;

    public boolean status() {
        return status;
    }
}
