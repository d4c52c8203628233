/*
 * Wraps a post action presenter as an RxJava Action0 so its static complainUnauthorized step can
 * run from a subscription.
 */
package com.brivivel.android.app.mvp.timeline;

/**
 * No-argument action that runs the presenter's complainUnauthorized when invoked.
 */
final class ComplainUnauthorizedAction implements rx.functions.Action0 {
    private final PostActionPresenterImpl presenter;

    private ComplainUnauthorizedAction(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Callers get the adapter typed only as Action0; each call makes a new one.
     */
    public static rx.functions.Action0 of(PostActionPresenterImpl presenter) {
        return new ComplainUnauthorizedAction(presenter);
    }

    @Override
    public void call() {
        PostActionPresenterImpl.complainUnauthorized(this.presenter);
    }
}
