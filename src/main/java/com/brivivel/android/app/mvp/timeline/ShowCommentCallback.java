/*
 * Binds a presenter when built, so a view-only Action1 can reach the presenter's static
 * showComment; each of() call makes a new instance.
 */
package com.brivivel.android.app.mvp.timeline;

/**
 * Adapter that passes a PostActionPresenter.View to the presenter's showComment on each call.
 */
final class ShowCommentCallback implements rx.functions.Action1 {
    private final PostActionPresenterImpl presenter;

    private ShowCommentCallback(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 of(PostActionPresenterImpl presenter) {
        return new ShowCommentCallback(presenter);
    }

    @Override
    public void call(Object view) {
        // A non-View argument fails this cast with ClassCastException before showComment runs.
        PostActionPresenterImpl.showComment(this.presenter, (PostActionPresenter.View) view);
    }
}
