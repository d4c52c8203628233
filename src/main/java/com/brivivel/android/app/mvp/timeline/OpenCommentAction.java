/*
 * Wraps a post action presenter as an RxJava Action0 so its static openComment step can run from a
 * subscription.
 */
package com.brivivel.android.app.mvp.timeline;

/**
 * No-argument action that runs the presenter's openComment when invoked.
 */
final class OpenCommentAction implements rx.functions.Action0 {
    private final PostActionPresenterImpl presenter;

    private OpenCommentAction(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 of(PostActionPresenterImpl presenter) {
        return new OpenCommentAction(presenter);
    }

    @Override
    public void call() {
        PostActionPresenterImpl.openComment(this.presenter);
    }
}
