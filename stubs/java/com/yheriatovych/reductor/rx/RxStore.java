/*
 * Stand-in for the reductor library's RxJava 1 adapter, which no registry here serves.
 */
package com.yheriatovych.reductor.rx;

import com.yheriatovych.reductor.Cancelable;
import com.yheriatovych.reductor.Cursor;

import rx.Observable;
import rx.subscriptions.Subscriptions;

public final class RxStore {
    private RxStore() {
    }

    public static <S> Observable<S> asObservable(Cursor<S> cursor) {
        return Observable.create(subscriber -> {
            Cancelable cancelable = cursor.subscribe(subscriber::onNext);
            subscriber.add(Subscriptions.create(cancelable::cancel));
            subscriber.onNext(cursor.getState());
        });
    }
}
