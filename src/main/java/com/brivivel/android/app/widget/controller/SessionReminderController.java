package com.brivivel.android.app.widget.controller;

import android.content.SharedPreferences;

/**
 * The sessions the user wants to be reminded of, kept across starts.
 */
public class SessionReminderController {
    private static final String PREFIX = "session_reminder_";
    private final SharedPreferences preferences;

    public SessionReminderController(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isReminderSet(String sessionId) {
        return preferences.getBoolean(PREFIX + sessionId, false);
    }

    public void setReminder(String sessionId, boolean remind) {
        preferences.edit().putBoolean(PREFIX + sessionId, remind).apply();
    }
}
