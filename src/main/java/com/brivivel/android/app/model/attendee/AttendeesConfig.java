/*
 * Wraps a search query in a config object; search is the only factory and sets nothing else.
 */
package com.brivivel.android.app.model.attendee;

/** Which attendees to look up. */
public class AttendeesConfig {
    public String query;

    public static AttendeesConfig search(String query) {
        AttendeesConfig config = new AttendeesConfig();
        config.query = query;
        return config;
    }
}
