/*
 * Stateless singleton Action1 that casts its argument to PostActionPresenter.View and calls
 * onPostLike; a non-View argument throws ClassCastException.
 */
package com.brivivel.android.app.mvp.timeline;

final class PostLikeCallback implements rx.functions.Action1 {
    private static final PostLikeCallback instance = new PostLikeCallback();

    private PostLikeCallback() {
    }

    public static rx.functions.Action1 get() {
        return instance;
    }

    @Override
    public void call(Object view) {
        ((PostActionPresenter.View) view).onPostLike();
    }
}
