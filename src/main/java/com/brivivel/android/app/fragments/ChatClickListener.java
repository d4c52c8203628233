/*
 * Turns a view click into a call to ChatFragment.onRetrySendMessages, passing the fragment
 * captured at construction and the clicked view; instances come from create.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

final class ChatClickListener implements View.OnClickListener {

    private final ChatFragment fragment;

    private ChatClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ChatFragment fragment) {
        return new ChatClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        ChatFragment.onRetrySendMessages(fragment, view);
    }
}
