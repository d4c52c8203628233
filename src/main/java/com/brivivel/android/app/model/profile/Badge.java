package com.brivivel.android.app.model.profile;

/**
 * How a person is shown to others.
 */
public class Badge {
    public Attrs attrs;

    /**
     * The names shown of the person, as the server sends them.
     */
    public static class Attrs {
        public String name;
        public String firstName;
    }
}
