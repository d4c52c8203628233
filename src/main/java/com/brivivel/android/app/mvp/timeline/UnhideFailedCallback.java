package com.brivivel.android.app.mvp.timeline;

/**
 * Adapter that hands a Throwable to the presenter's unhideFailed; the unchecked cast throws on
 * other types.
 */
final class UnhideFailedCallback implements rx.functions.Action1 {
    private final PostActionPresenterImpl presenter;

    private UnhideFailedCallback(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call returns a new instance bound to the given presenter.
     */
    public static rx.functions.Action1 of(PostActionPresenterImpl presenter) {
        return new UnhideFailedCallback(presenter);
    }

    @Override
    public void call(Object error) {
        // A null error passes the cast and reaches unhideFailed as null.
        PostActionPresenterImpl.unhideFailed(this.presenter, (Throwable) error);
    }
}
