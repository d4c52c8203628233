package com.brivivel.android.app.mvp.timeline;

/**
 * Adapter that passes a String to the presenter's showAlert; a non-String argument fails the
 * cast.
 */
final class ShowAlertCallback implements rx.functions.Action1 {
    private final PostActionPresenterImpl presenter;

    private ShowAlertCallback(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call returns a new instance bound to the given presenter.
     */
    public static rx.functions.Action1 of(PostActionPresenterImpl presenter) {
        return new ShowAlertCallback(presenter);
    }

    @Override
    public void call(Object message) {
        // A raw Action1, so this cast is the only type check. A null message reaches showAlert as
        // null.
        PostActionPresenterImpl.showAlert(this.presenter, (String) message);
    }
}
