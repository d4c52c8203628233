/*
 * RxJava Action0 shared through one static instance; its call forwards to the static
 * ChatFragment.onCompleted and holds no fragment reference.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action0;

final class ChatNoOpAction implements Action0 {

    private static final ChatNoOpAction INSTANCE = new ChatNoOpAction();

    private ChatNoOpAction() {
    }

    public static Action0 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call() {
        ChatFragment.onCompleted();
    }
}
