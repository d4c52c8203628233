package com.brivivel.android.app.mvp.timeline;

/**
 * Adapter that passes a String to the presenter's access$3000; a non-String argument fails the
 * cast.
 */
final class PostActionTextCallback implements rx.functions.Action1 {
    private final PostActionPresenterImpl presenter;

    private PostActionTextCallback(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call returns a new instance bound to the given presenter.
     */
    public static rx.functions.Action1 of(PostActionPresenterImpl presenter) {
        return new PostActionTextCallback(presenter);
    }

    @Override
    public void call(Object o) {
        PostActionPresenterImpl.access$3000(this.presenter, (String) o);
    }
}
