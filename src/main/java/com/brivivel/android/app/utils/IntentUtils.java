/*
 * Contacts support by email. The given address is used when it is set, and a built-in default
 * otherwise. If no app can send mail, the address is copied to the clipboard and shown in a toast
 * instead.
 */
package com.brivivel.android.app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivivel.android.app.R;

/**
 * Reaching the hub's support by email.
 */
public final class IntentUtils {
    static final String DEFAULT_SUPPORT_EMAIL = "support@brivivel.com";

    private IntentUtils() {
    }

    public static String getSupportEmail(String email) {
        // A null or empty address falls back to DEFAULT_SUPPORT_EMAIL.
        return TextUtils.isEmpty(email) ? DEFAULT_SUPPORT_EMAIL : email;
    }

    public static void sendEmailToSupport(Activity activity, String subject, String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", getSupportEmail(email), null));
        // The subject extra is added only when a subject is given.
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        try {
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.send_email)));
        } catch (ActivityNotFoundException e) {
            // When no activity can handle the chooser, the user still gets the same address,
            // copied to the clipboard.
            copyEmailToSupport(activity, email);
        }
    }

    public static void copyEmailToSupport(Activity activity, String email) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("email", getSupportEmail(email)));
        Toast.makeText(activity, getSupportEmail(email), Toast.LENGTH_SHORT).show();
    }
}
