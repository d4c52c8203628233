/*
 * Stateless singleton Action1 that casts its argument to PostActionPresenter.View and calls
 * onPostComment; a non-View argument throws ClassCastException.
 */
package com.brivivel.android.app.mvp.timeline;

final class PostCommentCallback implements rx.functions.Action1 {
    private static final PostCommentCallback instance = new PostCommentCallback();

    private PostCommentCallback() {
    }

    public static rx.functions.Action1 get() {
        return instance;
    }

    @Override
    public void call(Object view) {
        ((PostActionPresenter.View) view).onPostComment();
    }
}
