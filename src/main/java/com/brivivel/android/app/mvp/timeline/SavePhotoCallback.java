/*
 * Stateless singleton Action1 that casts its argument to PostActionPresenter.View and calls
 * onSavePhoto; a non-View argument throws ClassCastException.
 */
package com.brivivel.android.app.mvp.timeline;

final class SavePhotoCallback implements rx.functions.Action1 {
    private static final SavePhotoCallback instance = new SavePhotoCallback();

    private SavePhotoCallback() {
    }

    public static rx.functions.Action1 get() {
        return instance;
    }

    @Override
    public void call(Object view) {
        ((PostActionPresenter.View) view).onSavePhoto();
    }
}
