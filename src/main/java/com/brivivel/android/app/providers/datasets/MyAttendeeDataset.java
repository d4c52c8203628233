/*
 * Caches the signed-in user's attendee record through ReactiveDataset.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.providers.SocialProvider;

import rx.Observable;

/**
 * The signed-in user as an attendee; null while nobody is signed in.
 */
public class MyAttendeeDataset extends ReactiveDataset<Attendee> {
    private final SocialProvider socialProvider;

    public MyAttendeeDataset(SocialProvider socialProvider) {
        this.socialProvider = socialProvider;
    }

    @Override
    protected Observable<Attendee> load() {
        // Sign-in is checked at load time, so update() must run again after signing in or out;
        // just(null) makes observers see null rather than wait.
        return socialProvider.isLoggedIn() ? socialProvider.myAttendee() : Observable.just(null);
    }
}
