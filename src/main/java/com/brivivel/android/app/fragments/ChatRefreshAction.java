package com.brivivel.android.app.fragments;

import rx.c.a_2;

/**
 * Zero-argument callback that triggers a refresh on the captured fragment when invoked.
 */
final class ChatRefreshAction implements a_2 {

    private final ChatFragment fragment;

    private ChatRefreshAction(ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static a_2 create(ChatFragment fragment) {
        return new ChatRefreshAction(fragment);
    }

    @Override
    public void a() {
        ChatFragment.refresh(fragment);
    }
}
