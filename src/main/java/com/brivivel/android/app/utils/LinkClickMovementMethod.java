package com.brivivel.android.app.utils;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Makes the links of a text open when tapped.
 */
public final class LinkClickMovementMethod {
    private LinkClickMovementMethod() {
    }

    public static void setTextViewLinkClickable(TextView textView) {
        // Without a link movement method, links in the text show but do not respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
