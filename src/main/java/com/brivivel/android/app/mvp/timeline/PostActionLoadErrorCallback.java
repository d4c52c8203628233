package com.brivivel.android.app.mvp.timeline;

/**
 * Adapter that hands a Throwable to the presenter's access$2600; the unchecked cast throws on
 * other types.
 */
final class PostActionLoadErrorCallback implements rx.functions.Action1 {
    private final PostActionPresenterImpl presenter;

    private PostActionLoadErrorCallback(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call returns a new instance bound to the given presenter.
     */
    public static rx.functions.Action1 of(PostActionPresenterImpl presenter) {
        return new PostActionLoadErrorCallback(presenter);
    }

    @Override
    public void call(Object o) {
        PostActionPresenterImpl.access$2600(this.presenter, (Throwable) o);
    }
}
