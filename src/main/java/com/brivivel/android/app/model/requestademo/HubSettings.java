package com.brivivel.android.app.model.requestademo;

/**
 * Settings of the hub the app belongs to.
 */
public class HubSettings {
    public boolean accessCodeRequired;
    public String accessCodeHelpEmail;
    public boolean registrationOpen = true;
    public Colors colors;

    /**
     * The hub's appearance, as "#RRGGBB" strings.
     */
    public static class Colors {
        public String background;
        public String foreground;
        public String text;
    }
}
