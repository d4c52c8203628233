package com.brivivel.android.app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.brivivel.android.app.R;

/**
 * Opens the hub's legal pages in the browser.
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

    static void open(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Utils.showAlert(activity, activity.getString(R.string.error), url);
        }
    }
}
