/*
 * Reads this app's own icon and label from the package manager, using the application's info.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The installed app's own icon and name.
 */
public class AppMetadataHelper {
    private final Context context;

    public AppMetadataHelper(Context context) {
        // Keeps the application context rather than the one passed in, so the helper does not hold
        // on to an activity.
        this.context = context.getApplicationContext();
    }

    public Drawable getApplicationIconDrawable() {
        return context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
    }

    public CharSequence getApplicationName() {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
    }
}
