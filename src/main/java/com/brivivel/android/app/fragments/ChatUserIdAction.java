/*
 * RxJava Action1 that casts each received value to Long and passes it to
 * ChatFragment.setRemoteUserId for its fragment; a value of another type throws
 * ClassCastException.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action1;

final class ChatUserIdAction implements Action1 {

    private final ChatFragment fragment;

    private ChatUserIdAction(ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ChatFragment fragment) {
        return new ChatUserIdAction(fragment);
    }

    @Override
    public void call(Object id) {
        ChatFragment.setRemoteUserId(fragment, (Long) id);
    }
}
