package com.brivivel.android.app.model.profile;

/**
 * A device signed in to the user's account.
 */
public class Device {
    public String id;
    public String name;
    public boolean current;
}
