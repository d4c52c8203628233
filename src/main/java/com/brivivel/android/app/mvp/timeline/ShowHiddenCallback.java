package com.brivivel.android.app.mvp.timeline;

/**
 * View adapter routing to showHidden rather than showSaved, so the two are not
 * interchangeable.
 */
final class ShowHiddenCallback implements rx.functions.Action1 {
    private final PostActionPresenterImpl presenter;

    private ShowHiddenCallback(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call returns a new instance bound to the given presenter.
     */
    public static rx.functions.Action1 of(PostActionPresenterImpl presenter) {
        return new ShowHiddenCallback(presenter);
    }

    @Override
    public void call(Object view) {
        // A value that is not a PostActionPresenter.View throws ClassCastException; null passes
        // the cast.
        PostActionPresenterImpl.showHidden(this.presenter, (PostActionPresenter.View) view);
    }
}
