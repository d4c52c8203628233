/*
 * Values read from the hub: access-code and registration rules, colours, which profile fields to
 * hide, leaderboard point weights and which sharing targets are enabled. Until set otherwise,
 * registration stays open and hashtags is an empty list rather than null.
 */
package com.brivivel.android.app.model.requestademo;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of the hub the app belongs to.
 */
public class HubSettings {
    public boolean accessCodeRequired;
    public String accessCodeHelpEmail;
    public boolean registrationOpen = true;
    public Colors colors;
    public boolean hideProfileCompany;
    public boolean hideProfilePosition;
    public LeaderboardWeights leaderboardWeights;
    public boolean twitterSharing;
    public boolean facebookSharing;
    public boolean linkedinSharing;
    public boolean chatterSharing;
    public List<String> hashtags = new ArrayList<>();

    /**
     * Points per kind of action. LeaderboardPresenterImpl shows its points explanation only when
     * this object is non-null.
     */
    public static class LeaderboardWeights {
        public int checkIn;
        public int post;
        public int photo;
        public int comment;
        public int like;
    }

    public static class Colors {
        public String background;
        public String foreground;
        public String text;
    }
}
