package com.brivivel.android.app.mvp;

/**
 * Drives a view between attachView and detachView.
 */
public interface Presenter<V> {
    void attachView(V view);

    /**
     * After this the presenter must not touch the view until attached again.
     */
    void detachView();
}
