package com.brivivel.android.app.mvp.timeline;

/**
 * Adapter that hands a Throwable to the presenter's access$3500; the unchecked cast throws
 * ClassCastException on any other value.
 */
final class PostActionErrorCallback implements rx.functions.Action1 {
    private final PostActionPresenterImpl presenter;

    private PostActionErrorCallback(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call returns a new instance bound to the given presenter.
     */
    public static rx.functions.Action1 of(PostActionPresenterImpl presenter) {
        return new PostActionErrorCallback(presenter);
    }

    @Override
    public void call(Object o) {
        PostActionPresenterImpl.access$3500(this.presenter, (Throwable) o);
    }
}
