/*
 * Wraps a post action presenter as an RxJava Action0 so its static unhidden step can run from a
 * subscription.
 */
package com.brivivel.android.app.mvp.timeline;

/**
 * No-argument action that runs the presenter's unhidden when invoked.
 */
final class UnhiddenAction implements rx.functions.Action0 {
    private final PostActionPresenterImpl presenter;

    private UnhiddenAction(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 of(PostActionPresenterImpl presenter) {
        return new UnhiddenAction(presenter);
    }

    @Override
    public void call() {
        PostActionPresenterImpl.unhidden(this.presenter);
    }
}
