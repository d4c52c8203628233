/*
 * RxJava Action1 that holds a WebViewFragment and a Uri from creation; each received value is cast
 * to Profile and passed, with that Uri, to WebViewFragment.showShareDialog. A value of any other
 * type fails the cast with ClassCastException.
 */
package com.brivivel.android.app.fragments;

import android.net.Uri;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Action1;

final class WebViewProfileAction implements Action1 {

    private final WebViewFragment fragment;
    private final Uri uri;

    private WebViewProfileAction(WebViewFragment fragment, Uri uri) {
        this.fragment = fragment;
        this.uri = uri;
    }

    public static Action1 create(WebViewFragment fragment, Uri uri) {
        return new WebViewProfileAction(fragment, uri);
    }

    @Override
    public void call(Object profile) {
        WebViewFragment.showShareDialog(fragment, uri, ((Profile) profile));
    }
}
