package com.brivivel.android.app.model.briefcase;

import java.io.Serializable;

/**
 * Something the user keeps about the event (a bookmark, a note, a hidden post...): the newest
 * entry with an id wins.
 */
@com.fasterxml.jackson.annotation.JsonTypeInfo(use = com.fasterxml.jackson.annotation.JsonTypeInfo.Id.CLASS)
public class Briefcase implements Serializable {
    public String id;
    public Long timestamp;

    protected Briefcase() {
    }

    /**
     * Subclasses build the id from a kind prefix and their target, so each target keeps one entry
     * per kind; timestamp tells the newest.
     */
    protected Briefcase(String id) {
        this.id = id;
        this.timestamp = System.currentTimeMillis();
    }
}
