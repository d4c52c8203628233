package com.brivivel.android.app.mvp.timeline;

/**
 * Adapter that passes a String to the presenter's complained; a non-String argument fails the
 * cast.
 */
final class ComplainedCallback implements rx.functions.Action1 {
    private final PostActionPresenterImpl presenter;

    private ComplainedCallback(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call returns a new instance bound to the given presenter.
     */
    public static rx.functions.Action1 of(PostActionPresenterImpl presenter) {
        return new ComplainedCallback(presenter);
    }

    @Override
    public void call(Object result) {
        // A null result passes the cast and reaches complained as null.
        PostActionPresenterImpl.complained(this.presenter, (String) result);
    }
}
