/*
 * Wraps the social library's callback login in an Observable, and runs a once-a-minute check that
 * unchecks a toggle when its network is no longer connected.
 */
package com.brivivel.android.app.utils.rx;

import android.content.Context;

import com.brivivel.android.app.providers.SocialProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Signing in to the social networks a post is shared to.
 */
public final class SocialManagerUtils {
    private SocialManagerUtils() {
    }

    /**
     * Emits the network id then completes on success; a failure becomes an IllegalStateException
     * carrying the library's message. Login is requested when subscribed, once for each
     * subscriber.
     */
    public static Observable<Integer> loginObservable(com.androidsocialnetworks.lib.SocialNetwork socialNetwork) {
        return Observable.create(subscriber -> socialNetwork.requestLogin(new com.androidsocialnetworks.lib.SocialNetwork.LoginListener() {
            @Override
            public void onLoginSuccess(int socialNetworkId) {
                subscriber.onNext(socialNetworkId);
                subscriber.onCompleted();
            }

            @Override
            public void onError(int socialNetworkId, String message) {
                subscriber.onError(new IllegalStateException(message));
            }
        }));
    }

    public static Subscription startSNcheckRoutine(Context context, com.androidsocialnetworks.lib.SocialNetwork socialNetwork,
                                                   Object snCheckDependency, SocialProvider socialProvider, ObjectMapper mapper) {
        // The first tick comes after one minute, then every minute on the main thread, until the
        // returned Subscription is unsubscribed; only a CompoundButton dependency is acted on.
        return Observable.interval(1, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(tick -> !socialNetwork.isConnected())
                .subscribe(tick -> {
                    if (snCheckDependency instanceof android.widget.CompoundButton) {
                        ((android.widget.CompoundButton) snCheckDependency).setChecked(false);
                    }
                });
    }
}
