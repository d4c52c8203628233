/*
 * Lifecycle base for presenters. attachView stores the view, builds a fresh CompositeSubscription
 * and calls three hooks in a fixed order. detachView unsubscribes everything and drops the view.
 * withView runs work only while a view is attached, so results that arrive after detach are
 * ignored.
 */
package com.brivivel.android.app.mvp;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Each attach gets its own subscriptions, which end when the view detaches. Subclasses start
 * their work in one of the hooks.
 */
public abstract class BasePresenter<V> implements Presenter<V> {
    private V view;
    private CompositeSubscription subscriptions;

    @Override
    public void attachView(V view) {
        this.view = view;
        // A new composite is made on each attach because an unsubscribed CompositeSubscription
        // immediately unsubscribes anything added to it later.
        subscriptions = new CompositeSubscription();
        onAttach(view, subscriptions);
        bindSubscriptions(view, subscriptions);
        subscribeOnView(view, subscriptions);
    }

    @Override
    public void detachView() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    public void withView(Action1<V> action) {
        // Read once, so the null check and the call see the same view.
        V attached = view;
        if (attached != null) {
            action.call(attached);
        }
    }

    protected void onAttach(V view, CompositeSubscription subscriptions) {
    }

    protected void bindSubscriptions(V view, CompositeSubscription subscriptions) {
    }

    protected void subscribeOnView(V view, CompositeSubscription subscriptions) {
    }
}
