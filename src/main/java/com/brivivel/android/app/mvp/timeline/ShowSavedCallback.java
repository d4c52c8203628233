package com.brivivel.android.app.mvp.timeline;

/**
 * Adapter that passes a PostActionPresenter.View to the presenter's showSaved on each call.
 */
final class ShowSavedCallback implements rx.functions.Action1 {
    private final PostActionPresenterImpl presenter;

    private ShowSavedCallback(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call returns a new instance bound to the given presenter.
     */
    public static rx.functions.Action1 of(PostActionPresenterImpl presenter) {
        return new ShowSavedCallback(presenter);
    }

    @Override
    public void call(Object view) {
        // A value that is not a PostActionPresenter.View throws ClassCastException; null passes
        // the cast.
        PostActionPresenterImpl.showSaved(this.presenter, (PostActionPresenter.View) view);
    }
}
