/*
 * Opens the terms of service and the privacy policy, whose URLs come from string resources, in a
 * web view screen inside the current activity.
 */
package com.brivivel.android.app.utils;

import android.app.Activity;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.WebViewFragment;

/**
 * Opens the hub's legal pages in the app.
 */
public final class BrowserUtils {
    private BrowserUtils() {
    }

    public static void showTermsOfService(Activity activity) {
        open(activity, activity.getString(R.string.terms_of_services_url));
    }

    public static void showPrivacyPolicy(Activity activity) {
        open(activity, activity.getString(R.string.privacy_policy_url));
    }

    /**
     * The activity must be a BaseAppActivity, otherwise the cast throws ClassCastException.
     */
    static void open(Activity activity, String url) {
        ((BaseAppActivity) activity).switchContent(WebViewFragment.newInstance(url));
    }
}
