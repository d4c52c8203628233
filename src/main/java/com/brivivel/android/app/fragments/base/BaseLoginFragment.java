/*
 * Shared flow of the sign-in screens. On view creation it reveals the access code field when
 * access is required and no code is stored. A subclass passes observeLoginResult a Single telling
 * whether the sign-in created a new account. observeLoginResult refreshes profile and attendee
 * data, picks the next step and opens MainActivity, while failures go to onLoginError. Both
 * outcomes hide progress, and subclasses supply the progress, access code and JSON-RPC hooks.
 */
package com.brivivel.android.app.fragments.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.providers.SecurityApiException;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.EventsReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Utils;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Log in, sign up and email verification: they sign the user in through api and hand the result
 * to observeLoginResult, which reloads the user's data and goes back to the hub. A newly
 * registered user is then taken to the next step of the profile.
 */
public abstract class BaseLoginFragment extends BaseAppFragment implements AppStageInjectable {
    /**
     * Set through BaseLoginFragment_MembersInjector during the injection step of
     * BaseAppFragment.onCreate.
     */
    @Inject
    protected SocialProvider mSocialProvider;
    @Inject
    protected AppSettingsProvider settingsProvider;
    @Inject
    protected Cursor<AccessSettings.State> accessCursor;
    @Inject
    protected EventsReactiveDataset eventsReactiveDataset;
    @Inject
    protected ProfileReactiveDataset mProfileReactiveDataset;
    @Inject
    protected MyAttendeeDataset mMyAttendeeDataset;
    @Inject
    protected AppMetadataHelper mAppMetadataHelper;
    @Inject
    protected String appId;
    @Inject
    protected FlowUtils flowUtils;

    /**
     * Copied from mSocialProvider in onCreate, after super.onCreate has injected it, and null
     * before that.
     */
    protected SocialProvider api;

    protected abstract void showProgress();

    protected abstract void hideProgress();

    /**
     * The default does nothing, for screens without such a field.
     */
    protected void showAccessCodeField(boolean isRequired) {
    }

    /**
     * Returning true means the subclass handled the error, and onLoginError stops there.
     */
    protected boolean handleJsonRpcError(JsonRpcException error) {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = mSocialProvider;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AccessSettings.State access = accessCursor.getState();
        // TextUtils.isEmpty treats a null code and an empty code alike.
        if (access.required() && TextUtils.isEmpty(access.accessCode())) {
            showAccessCodeField(true);
        }
    }

    protected void observeLoginResult(Single<Boolean> isNewRegistration) {
        // The profile and attendee refreshes run together and their results are dropped; only
        // isNew flows on. toSingle fails if the zipped stream completes empty or emits more than
        // once, and that failure also reaches onLoginError. New accounts ask flowUtils for the
        // next action, and others get EditProfile.
        addSubscription(isNewRegistration
                .flatMap(isNew -> Observable.zip(mProfileReactiveDataset.update(),
                        mMyAttendeeDataset.update(), (profile, attendee) -> isNew).toSingle())
                .flatMap(isNew -> isNew ? flowUtils.loginActionRequired() : Single.just(FlowUtils.LoginAction.EditProfile))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoggedIn, this::onLoginError));
    }

    /**
     * EditProfile yields no follow-up fragment, and any other action becomes one. CLEAR_TOP with
     * SINGLE_TOP brings an existing MainActivity forward and removes the activities above it.
     */
    final void onLoggedIn(FlowUtils.LoginAction nextStep) {
        hideProgress();
        BaseFragment next = nextStep == FlowUtils.LoginAction.EditProfile
                ? null : FlowUtils.resolveLoginAction(nextStep);
        Intent hub = BaseAppActivity.intent(getActivity(), MainActivity.class, next)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(hub);
    }

    final void onLoginError(Throwable error) {
        hideProgress();
        // The order matters: the subclass's JSON-RPC handler goes first, then a
        // SecurityApiException reveals the access code field, and anything else gets the generic
        // message.
        if (error instanceof JsonRpcException && handleJsonRpcError((JsonRpcException) error)) {
            return;
        }
        if (error instanceof SecurityApiException) {
            showAccessCodeField(true);
            return;
        }
        Utils.userError(getBaseActivity(), error, getString(R.string.unknown_error), "login error");
    }
}
