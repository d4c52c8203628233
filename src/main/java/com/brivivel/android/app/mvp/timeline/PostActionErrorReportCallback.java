package com.brivivel.android.app.mvp.timeline;

/**
 * Captures the Throwable when built, so access$1900 later receives that stored error together with
 * the View passed at call time.
 */
final class PostActionErrorReportCallback implements rx.functions.Action1 {
    private final PostActionPresenterImpl presenter;
    private final Throwable error;

    private PostActionErrorReportCallback(PostActionPresenterImpl presenter, Throwable th) {
        this.presenter = presenter;
        this.error = th;
    }

    /**
     * A new instance is made per error, so every error keeps its own binding.
     */
    public static rx.functions.Action1 of(PostActionPresenterImpl presenter, Throwable th) {
        return new PostActionErrorReportCallback(presenter, th);
    }

    @Override
    public void call(Object o) {
        PostActionPresenterImpl.access$1900(this.presenter, this.error, (PostActionPresenter.View) o);
    }
}
