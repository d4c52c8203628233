package com.brivivel.android.app.mvp.timeline;

/**
 * Adapter that passes a String to the presenter's access$1800; a non-String argument fails the
 * cast.
 */
final class PostActionToastCallback implements rx.functions.Action1 {
    private final PostActionPresenterImpl presenter;

    private PostActionToastCallback(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call returns a new instance bound to the given presenter.
     */
    public static rx.functions.Action1 of(PostActionPresenterImpl presenter) {
        return new PostActionToastCallback(presenter);
    }

    @Override
    public void call(Object o) {
        PostActionPresenterImpl.access$1800(this.presenter, (String) o);
    }
}
