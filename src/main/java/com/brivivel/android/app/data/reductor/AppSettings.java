package com.brivivel.android.app.data.reductor;

/**
 * The app's own settings as a state; the photo viewer is given its cursor, and none of them is
 * kept here yet.
 */
public final class AppSettings {
    private AppSettings() {
    }

    /**
     * Holds no fields, so every instance is the same empty state.
     */
    public static final class State {
    }
}
