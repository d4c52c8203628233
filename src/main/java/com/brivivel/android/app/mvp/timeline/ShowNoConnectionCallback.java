/*
 * Wraps a post action presenter as an RxJava Action1 that hands each emitted view to the
 * presenter's static showNoConnection.
 */
package com.brivivel.android.app.mvp.timeline;

/**
 * Adapter that passes a PostActionPresenter.View to the presenter's showNoConnection on each call.
 */
final class ShowNoConnectionCallback implements rx.functions.Action1 {
    private final PostActionPresenterImpl presenter;

    private ShowNoConnectionCallback(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 of(PostActionPresenterImpl presenter) {
        return new ShowNoConnectionCallback(presenter);
    }

    @Override
    public void call(Object view) {
        // The cast throws ClassCastException if the emitted value is not a
        // PostActionPresenter.View.
        PostActionPresenterImpl.showNoConnection(this.presenter, (PostActionPresenter.View) view);
    }
}
