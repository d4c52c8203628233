/*
 * Wraps a post action presenter as an RxJava Action0 so its static hidden step can run from a
 * subscription.
 */
package com.brivivel.android.app.mvp.timeline;

/**
 * No-argument action that runs the presenter's hidden when invoked.
 */
final class HiddenAction implements rx.functions.Action0 {
    private final PostActionPresenterImpl presenter;

    private HiddenAction(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 of(PostActionPresenterImpl presenter) {
        return new HiddenAction(presenter);
    }

    @Override
    public void call() {
        PostActionPresenterImpl.hidden(this.presenter);
    }
}
