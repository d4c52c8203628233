package com.brivivel.android.app.fragments;

import rx.c.a_2;

/**
 * Stateless, so one shared instance serves every caller.
 */
final class ChatNoOpAction implements a_2 {

    private static final ChatNoOpAction INSTANCE = new ChatNoOpAction();

    private ChatNoOpAction() {
    }

    public static a_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a() {
        // Takes no fragment, so nothing here ties it to a particular screen.
        ChatFragment.onCompleted();
    }
}
