/*
 * Caches the signed-in user's profile through ReactiveDataset.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.SocialProvider;

import rx.Observable;

/**
 * The signed-in user's profile; null while nobody is signed in.
 */
public class ProfileReactiveDataset extends ReactiveDataset<Profile> {
    private final SocialProvider socialProvider;

    public ProfileReactiveDataset(SocialProvider socialProvider) {
        this.socialProvider = socialProvider;
    }

    @Override
    protected Observable<Profile> load() {
        // Sign-in is checked at load time, so update() must run again after signing in or out;
        // just(null) makes observers see null rather than wait.
        return socialProvider.isLoggedIn() ? socialProvider.myProfile() : Observable.just(null);
    }
}
