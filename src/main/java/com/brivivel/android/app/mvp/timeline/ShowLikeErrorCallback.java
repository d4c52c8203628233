package com.brivivel.android.app.mvp.timeline;

/**
 * Captures the Throwable when built, so showLikeError later receives that stored error together with
 * the View passed at call time.
 */
final class ShowLikeErrorCallback implements rx.functions.Action1 {
    private final PostActionPresenterImpl presenter;
    /**
     * Fixed for the life of this callback.
     */
    private final Throwable error;

    private ShowLikeErrorCallback(PostActionPresenterImpl presenter, Throwable th) {
        this.presenter = presenter;
        this.error = th;
    }

    /**
     * A new instance is made per error, so every error keeps its own binding.
     */
    public static rx.functions.Action1 of(PostActionPresenterImpl presenter, Throwable th) {
        return new ShowLikeErrorCallback(presenter, th);
    }

    @Override
    public void call(Object view) {
        // Called again with other views, it passes each of them the same stored error.
        PostActionPresenterImpl.showLikeError(this.presenter, this.error, (PostActionPresenter.View) view);
    }
}
