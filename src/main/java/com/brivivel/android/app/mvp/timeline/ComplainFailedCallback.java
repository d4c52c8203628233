package com.brivivel.android.app.mvp.timeline;

/**
 * Adapter that hands a Throwable to the presenter's complainFailed; the unchecked cast throws
 * ClassCastException on any other value.
 */
final class ComplainFailedCallback implements rx.functions.Action1 {
    private final PostActionPresenterImpl presenter;

    private ComplainFailedCallback(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call returns a new instance bound to the given presenter.
     */
    public static rx.functions.Action1 of(PostActionPresenterImpl presenter) {
        return new ComplainFailedCallback(presenter);
    }

    @Override
    public void call(Object error) {
        // A raw Action1, so this cast is the only type check. A null error passes the cast and
        // reaches complainFailed as null.
        PostActionPresenterImpl.complainFailed(this.presenter, (Throwable) error);
    }
}
