/*
 * Drives the app settings screen. On view creation it subscribes to profile updates and, for each
 * non-null profile, sets the private-messages switch and the label and click action of the
 * email/password row. Toggling the switch sends the new setting through socialProvider and then
 * refreshes the profile dataset, whose next emission updates the screen again. The other rows
 * either open another fragment through getBaseActivity().switchContent, open a browser page, or
 * start logout confirmation. Subscriptions go through addSubscription, and profileReactiveDataset
 * and socialProvider are expected to be filled by injectMembers.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseLogoutFragment;
import com.brivivel.android.app.fragments.profile.AddEmailFragment;
import com.brivivel.android.app.fragments.profile.ChangeEmailFragment;
import com.brivivel.android.app.fragments.profile.ChangePasswordFragment;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.utils.BrowserUtils;
import com.brivivel.android.app.widget.SwitchCompatFix;

import java.util.ArrayList;
import java.util.List;

public class AppSettingsFragment extends BaseLogoutFragment {
    /**
     * Key into profile.settings whose string value is the inverse of the switch: "true" means
     * messaging is disabled.
     */
    public static final String DISABLE_MESSAGING = "disable_messaging";
    public static final String SETTINGS_SOUND_ENABLED = "SETTINGS_SOUND_ENABLED";

    @BindView(R.id.profile_email_pswd_edit_settings)
    TextView changeEmailPasswd;
    @BindView(R.id.private_messages_switch)
    SwitchCompatFix privateMessagesSwitch;

    public static AppSettingsFragment newInstance() {
        return new AppSettingsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Null profiles are dropped before any field is read, and results are moved to the main
        // thread because the callback touches views.
        addSubscription(profileReactiveDataset.getUpdates()
                .filter(p -> p != null)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(profile -> {

                    // Boolean.parseBoolean yields false for a missing key or any text other than
                    // "true", ignoring case. So a missing setting shows the switch on, and "true"
                    // shows it off.
                    privateMessagesSwitch.setChecked(!Boolean.parseBoolean(
                                    profile.settings.get(DISABLE_MESSAGING)),
                            false);

                    // An empty or absent "brivivel" entry means the profile has no email login
                    // yet, so the row offers to add one instead of editing it.
                    if (TextUtils.isEmpty(profile.social.get("brivivel"))) {
                        changeEmailPasswd.setText(R.string.add_email);
                        changeEmailPasswd.setOnClickListener(v ->
                                getBaseActivity().switchContent(new AddEmailFragment()));
                    } else {
                        // A precreated profile can only change its password (see
                        // onEditEmailPasswd), so its label names just that.
                        changeEmailPasswd.setText(
                                profile.isPrecreated() ?
                                R.string.change_password :
                                R.string.profile_email_pswd_edit);

                        changeEmailPasswd.setOnClickListener(v -> onEditEmailPasswd(profile));
                    }

                }));

        // The switch state is negated into the disable flag; after the server call, update() is
        // chained so the subscription above receives the fresh profile. Errors are only logged.
        privateMessagesSwitch.setOnCheckedChangeListener((compoundButton, isChecked) ->
                addSubscription(socialProvider.profileSettings(DISABLE_MESSAGING, !isChecked)
                        .flatMap(p -> profileReactiveDataset.update())
                        .subscribe(p -> {}, e -> timber.log.Timber.e(e, "disable messages error")))
        );
    }

    @OnClick(R.id.logout)
    protected void onLogoutClick() {
        // The logout observable is handed to confirmLogout rather than being subscribed here.
        confirmLogout(socialProvider.logout());
    }

    @OnClick(R.id.privacy_policy)
    protected void openPrivacyPolicy() {
        BrowserUtils.showPrivacyPolicy(getActivity());
    }

    @OnClick(R.id.terms_of_services)
    protected void openTermsOfServices() {
        BrowserUtils.showTermsOfService(getActivity());
    }

    @OnClick(R.id.profile_edit_settings)
    protected void onEditProfile() {
        getBaseActivity().switchContent(ProfileSettingsFragment.newInstanceEditProfile());
    }

    @OnClick(R.id.device_manage)
    protected void manageDevices() {
        getBaseActivity().switchContent(new DevicesManageFragment());
    }

    /**
     * Shows a dialog titled with the "brivivel" email that lists one or two actions. A choice is
     * mapped by position, e.g. not precreated gives ["change email", "change password"], so which
     * 0 opens ChangeEmailFragment and 1 opens ChangePasswordFragment. For a precreated profile the
     * list is ["change password"], and which 0 equals size-1 and opens ChangePasswordFragment.
     */
    final void onEditEmailPasswd(Profile profile) {
        final String email = profile.social.get("brivivel");

        final List<String> alertOptions = new ArrayList<>(2);

        if(!profile.isPrecreated()) {
            alertOptions.add(getString(R.string.change_email));
        }
        alertOptions.add(getString(R.string.change_password));

        new AlertDialog.Builder(getActivity())
                .setTitle(email)
                .setItems(alertOptions.toArray(new String[alertOptions.size()]),
                        (DialogInterface dialog, int which) -> {
                            // the last option is always "change password"
                            boolean isChangePswd = which == alertOptions.size() - 1;
                            if (isChangePswd) {
                                getBaseActivity().switchContent(new ChangePasswordFragment());
                            }
                            else {
                                getBaseActivity().switchContent(new ChangeEmailFragment());
                            }
                        })
                .show();
    }

    @OnClick(R.id.notifications_settings)
    protected void onEditNotifications() {
        getBaseActivity().switchContent(new NotificationSettingsFragment());
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.settings);
    }

    /**
     * Always asks the hosting screen to show this fragment in modal mode.
     */
    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        // Lets the component fill this fragment's injected fields before they are used in
        // onViewCreated.
        appStageComponent.inject(this);
    }
}
