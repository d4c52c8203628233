package com.brivivel.android.app.mvp.timeline;

/**
 * No-argument action that runs the presenter's access$2800 when invoked.
 */
final class PostActionResetAction implements rx.functions.Action0 {
    private final PostActionPresenterImpl presenter;

    private PostActionResetAction(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 of(PostActionPresenterImpl presenter) {
        return new PostActionResetAction(presenter);
    }

    @Override
    public void call() {
        PostActionPresenterImpl.access$2800(this.presenter);
    }
}
