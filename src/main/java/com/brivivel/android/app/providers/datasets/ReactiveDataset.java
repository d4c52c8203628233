package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.utils.rx.RxUtils;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * A value loaded from the server and kept for its observers. The first observer starts the load;
 * update() reloads at once, whether or not its result is subscribed, and every observer sees the
 * new value. When loads overlap, only the newest one's value is kept.
 */
public abstract class ReactiveDataset<T> {
    /**
     * Never given an error, so a failed load does not end the observers already attached to it.
     */
    private final BehaviorSubject<T> subject = BehaviorSubject.create();
    private Observable<T> loading;
    /**
     * Number of the newest load; guarded by this object's lock like loading.
     */
    private int loads;

    protected abstract Observable<T> load();

    public Observable<T> getUpdates() {
        // Deferred so the check for a kept value happens at each subscription, not when getUpdates
        // is called.
        return Observable.defer(() -> {
            synchronized (this) {
                if (subject.hasValue()) {
                    return subject.asObservable();
                }
                Observable<T> pending = loading != null ? loading : update();
                // Waits for the load under way, or starts one, then hands over to the subject. The
                // subject replays the kept value and everything after it.
                return pending.flatMap(value -> subject.asObservable());
            }
        });
    }

    public synchronized Observable<T> update() {
        // Each load takes its number before it starts, so keep can tell whether a newer load has
        // started since.
        int load = ++loads;
        Observable<T> result = load()
                .doOnNext(value -> keep(load, value))
                .doOnTerminate(this::loaded)
                .cache();
        loading = result;
        // Starts the load at once, so update reloads even when its result is never subscribed.
        result.subscribe(RxUtils.nop());
        return result;
    }

    private synchronized void keep(int load, T value) {
        // A value from a load that has been overtaken is dropped. Loads finishing out of order
        // cannot roll the value back.
        if (load == loads) {
            subject.onNext(value);
        }
    }

    private synchronized void loaded() {
        loading = null;
    }
}
