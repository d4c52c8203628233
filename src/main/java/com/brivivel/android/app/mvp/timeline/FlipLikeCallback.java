package com.brivivel.android.app.mvp.timeline;

/**
 * Adapter that passes a String to the presenter's flipLike; a non-String argument fails the
 * cast.
 */
final class FlipLikeCallback implements rx.functions.Action1 {
    private final PostActionPresenterImpl presenter;

    private FlipLikeCallback(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call returns a new instance bound to the given presenter.
     */
    public static rx.functions.Action1 of(PostActionPresenterImpl presenter) {
        return new FlipLikeCallback(presenter);
    }

    @Override
    public void call(Object likedId) {
        // A null likedId passes the cast and reaches flipLike as null.
        PostActionPresenterImpl.flipLike(this.presenter, (String) likedId);
    }
}
