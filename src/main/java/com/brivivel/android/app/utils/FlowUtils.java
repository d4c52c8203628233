/*
 * Works out which step of the sign-up and profile flow a user still needs, and acts on it from the
 * UI. loginActionRequired maps the first profile update to a LoginAction. loginedAction pairs that
 * action with the first attendee update, then does one of three things: runs the caller's
 * callback, shows a restricted-profile dialog, or offers the matching fragment. resolveLoginAction
 * builds the fragment for each action, and showCreateProfileFragment asks the user before
 * switching to it. isSingle, injected under @IsSingle, chooses between the single-event and
 * multi-event completion screens.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.util.Pair;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.annotations.IsSingle;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.profile.AddEmailFragment;
import com.brivivel.android.app.fragments.profile.SignupFragment;
import com.brivivel.android.app.fragments.settings.ProfileSettingsFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;

import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class FlowUtils {

    /**
     * EditProfile means the profile is verified, has a non-empty brivivel social entry and is
     * complete. The other values name what is still missing.
     */
    public enum LoginAction {
        Signup, AddEmail, ComleteProfileSingleEvent, ComleteProfileMultiEvent, EditProfile
    }

    private final MyAttendeeDataset mMyAttendeeDataset;
    private final ProfileReactiveDataset mProfileReactiveDataset;
    final boolean isSingle;

    public FlowUtils(
            @IsSingle boolean isSingle,
            ProfileReactiveDataset profileReactiveDataset,
            MyAttendeeDataset myAttendeeDataset) {
        this.isSingle = isSingle;
        mMyAttendeeDataset = myAttendeeDataset;
        mProfileReactiveDataset = profileReactiveDataset;
    }

    /**
     * Returns the subscription so the caller can unsubscribe. Results are observed on the main
     * thread because every branch shows a dialog or switches content.
     */
    public Subscription loginedAction(
            Action0 onLogined, BaseAppActivity activity) {
        // zip pairs the first attendee update with the single LoginAction, and first() keeps that
        // one pair, so the handler runs at most once. If either stream ends without an item, the
        // error goes to Utils.userError.
        return Observable.zip(
                mMyAttendeeDataset.getUpdates(),
                loginActionRequired().toObservable(),
                Pair::create
        ).first().observeOn(AndroidSchedulers.mainThread())
         .subscribe(
                 pair -> {
                     Attendee attendee = pair.first;
                     boolean banned;
                     // A null attendee counts as not banned.
                     if (attendee != null) {
                         banned = attendee.isBanned();
                     } else {
                         banned = false;
                     }
                     LoginAction action = pair.second;
                     // Example: a verified, complete profile with a non-banned attendee runs
                     // onLogined. The same profile with a null attendee falls through to the
                     // prompt, where EditProfile resolves to the edit-profile fragment.
                     if (!banned && action == LoginAction.EditProfile && attendee != null) {
                         onLogined.call();
                     } else if (banned) {
                         showBannedDialog(activity);
                     } else {
                         showCreateProfileFragment(resolveLoginAction(action), activity);
                     }
                 },
                 error -> Utils.userError(activity, error, "Error", "login flow error")
         );
    }

    /**
     * Emits true only when the first profile update is non-null, verified and complete. The Single
     * fails if the stream ends with no profile.
     */
    public Single<Boolean> loginedState() {
        return mProfileReactiveDataset.getUpdates()
                                      .map(profile -> profile != null && profile.isVerified && profile.isComplete())
                                      .first()
                                      .toSingle();
    }

    /**
     * The fragment is switched in only from the positive button. Cancel just dismisses, with no
     * navigation.
     */
    public static void showCreateProfileFragment(
            BaseAppFragment fragment,
            final BaseAppActivity baseAppActivity) {
        new AlertDialog.Builder(baseAppActivity)
                .setTitle(R.string.sign_up)
                .setMessage(R.string.create_profile_info_message)
                .setPositiveButton(R.string.continue_verb, (dialog, which) -> {
                    baseAppActivity.switchContent(fragment);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    /**
     * The single button only dismisses the dialog; nothing else happens.
     */
    public static void showBannedDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.profile_restricted)
                .setMessage(R.string.profile_restricted_info_message)
                .setNeutralButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    /**
     * Null and "" both count as empty, so a missing "brivivel" social entry and a blank one lead
     * to the same step.
     */
    final boolean isEmpty(String s) {
        if (s == null || s.isEmpty()) {
            return true;
        }
        return false;
    }

    // Picks the next step of the sign-up flow that the current profile still needs.
    public Single<LoginAction> loginActionRequired() {
        // Only the first profile update is used. The checks run in order: null or unverified gives
        // Signup, an empty brivivel entry gives AddEmail, a complete profile gives EditProfile,
        // and otherwise isSingle picks the completion screen. Example: verified, brivivel entry
        // "x", incomplete, isSingle false gives ComleteProfileMultiEvent.
        return mProfileReactiveDataset.getUpdates()
                                .first()
                                .toSingle()
                                .map(profile -> profile != null && profile.isVerified
                                        ? isEmpty(profile.social.get("brivivel")) ? LoginAction.AddEmail
                                        : profile.isComplete() ? LoginAction.EditProfile
                                        : isSingle ? LoginAction.ComleteProfileSingleEvent : LoginAction.ComleteProfileMultiEvent
                                        : LoginAction.Signup);
    }

    /**
     * A new fragment is built on each call. A null action throws NullPointerException at the
     * switch.
     */
    public static BaseAppFragment resolveLoginAction(LoginAction action) {
        BaseAppFragment fragment;
        switch (action) {
            case Signup:
                // Sign-up is created through ContentSwitcherCompat with fresh SignUpParams, not by
                // a constructor.
                fragment = ContentSwitcherCompat.asFragment(SignUpParams.create(), SignupFragment.class);
                break;
            case AddEmail:
                fragment = new AddEmailFragment();
                break;
            case ComleteProfileSingleEvent:
                fragment = ProfileSettingsFragment.newInstanceCompleteProfileSE();
                break;
            case ComleteProfileMultiEvent:
                fragment = ProfileSettingsFragment.newInstanceCompleteProfileME();
                break;
            case EditProfile:
                fragment = ProfileSettingsFragment.newInstanceEditProfile();
                break;
            // With the five current constants this branch cannot run. It mirrors EditProfile.
            default:
                fragment = ProfileSettingsFragment.newInstanceEditProfile();
                break;
        }
        return fragment;
    }
}
