package com.brivivel.android.app.model.timeline;

/**
 * Whether something on the timeline is hidden.
 */
public class HiddenState {
    public boolean status;

    public boolean status() {
        return status;
    }
}
