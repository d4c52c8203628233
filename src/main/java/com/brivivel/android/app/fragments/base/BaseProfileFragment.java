/*
 * Gives account screens the injected profile, social and own-attendee datasets, plus a save path.
 * A change observable runs, the profile dataset is refreshed after it, and the activity finishes;
 * on failure the form comes back and the error is shown. The fields are filled by injection and
 * are null until then.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.R;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ProgressLayout;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * A screen of the signed-in user's account, which reads and changes the profile.
 */
public abstract class BaseProfileFragment extends BaseAppFragment implements AppStageInjectable {
    @Inject
    protected ProfileReactiveDataset profileReactiveDataset;
    @Inject
    protected SocialProvider socialProvider;
    @Inject
    protected MyAttendeeDataset myAttendeeDataset;

    /**
     * The progress state is shown first, so the form is covered while saving. The profile refresh
     * runs only after change emits. finish and the error handling run on the main thread because
     * of observeOn. logMessage is passed to Utils.userError together with the error.
     */
    protected void saveAndClose(ProgressLayout progressLayout, Observable<?> change, String logMessage) {
        progressLayout.switchState(ProgressLayout.State.PROGRESS);
        addSubscription(change
                .flatMap(result -> profileReactiveDataset.update())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> getBaseActivity().finish(), error -> {
                    // Going back to the content state on failure leaves the form usable, so the
                    // user can retry.
                    progressLayout.switchState(ProgressLayout.State.CONTENT);
                    Utils.userError(getBaseActivity(), error, getString(R.string.unknown_error), logMessage);
                }));
    }
}
