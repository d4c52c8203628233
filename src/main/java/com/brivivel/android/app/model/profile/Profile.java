package com.brivivel.android.app.model.profile;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user's own profile. social maps a sign-in kind to its login ("brivivel" to the
 * email); settings holds the server-side switches as "true"/"false".
 */
public class Profile {
    public String id;
    public String firstName;
    public String lastName;
    public String company;
    public String position;
    public boolean isVerified;
    public boolean precreated;
    /**
     * Start empty, not null, so lookups work when the data leaves them out.
     */
    public Map<String, String> social = new HashMap<>();
    public Map<String, String> settings = new HashMap<>();

    public boolean isPrecreated() {
        return precreated;
    }

    /**
     * Needs both first and last name non-empty; company and position are optional.
     */
    public boolean isComplete() {
        return !TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName);
    }
}
