/*
 * Asks the user to confirm logging out; on confirmation it runs the given logout call, then
 * refreshes the profile and own-attendee datasets, and finishes the activity once both refreshes
 * are done. Any failure along the way is shown to the user.
 */
package com.brivivel.android.app.fragments.base;

import android.support.v7.app.AlertDialog;

import com.brivivel.android.app.R;
import com.brivivel.android.app.utils.Utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * A screen that can log the user out.
 */
public abstract class BaseLogoutFragment extends BaseProfileFragment {

    /**
     * flatMap starts the dataset refreshes only after logoutCall emits, and zip waits for both of
     * them. observeOn moves the result to the main thread because finishing the activity and
     * showing the error both touch the UI. The subscription goes through addSubscription, so it
     * follows the fragment's own subscription handling.
     */
    protected void confirmLogout(Observable<?> logoutCall) {
        // The cancel button has a null listener, so pressing it only dismisses the dialog and the
        // logout call is never subscribed.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.logout_confirm)
                .setPositiveButton(R.string.log_out, (dialog, which) -> addSubscription(logoutCall
                        .flatMap(result -> Observable.zip(profileReactiveDataset.update(),
                                myAttendeeDataset.update(), (profile, attendee) -> profile))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(profile -> getBaseActivity().finish(),
                                error -> Utils.userError(getBaseActivity(), error,
                                        getString(R.string.unknown_error), "logout error"))))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
