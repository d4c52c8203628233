/*
 * Carries a session into its screen's arguments. open in ContentSwitcherCompat builds it with
 * create, and the details screen reads it back with session().
 */
package com.brivivel.android.app.ui.navigation.params;

import com.brivivel.android.app.model.features.items.Session;

import java.io.Serializable;

/**
 * Opens a session's screen.
 */
public class SessionParams implements Serializable {
    private final Session session;

    private SessionParams(Session session) {
        this.session = session;
    }

    public static SessionParams create(Session session) {
        return new SessionParams(session);
    }

    public Session session() {
        return session;
    }
}
