/*
 * RxJava Action0 that, when invoked, calls ChatFragment.refresh with the fragment it was created
 * for; instances are built through create.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action0;

final class ChatRefreshAction implements Action0 {

    private final ChatFragment fragment;

    private ChatRefreshAction(ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 create(ChatFragment fragment) {
        return new ChatRefreshAction(fragment);
    }

    @Override
    public void call() {
        ChatFragment.refresh(fragment);
    }
}
