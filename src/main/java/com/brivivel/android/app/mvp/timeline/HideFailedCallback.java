package com.brivivel.android.app.mvp.timeline;

/**
 * Adapter that hands a Throwable to the presenter's hideFailed; the unchecked cast throws on
 * other types.
 */
final class HideFailedCallback implements rx.functions.Action1 {
    private final PostActionPresenterImpl presenter;

    private HideFailedCallback(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call returns a new instance bound to the given presenter.
     */
    public static rx.functions.Action1 of(PostActionPresenterImpl presenter) {
        return new HideFailedCallback(presenter);
    }

    @Override
    public void call(Object error) {
        // A null error passes the cast and reaches hideFailed as null.
        PostActionPresenterImpl.hideFailed(this.presenter, (Throwable) error);
    }
}
