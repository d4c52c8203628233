/*
 * One screen serves three modes held in an int argument: editing, and two completion modes that
 * differ only in their message and title. On a fresh start it fills four fields from the first
 * profile the reactive dataset emits. On save it checks the first and last names, then hands
 * socialProvider.profileUpdate to the base fragment's saveAndClose together with the progress
 * layout.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseProfileFragment;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.ProgressLayout;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The user's name, company and position. Opened to edit them, or to complete a profile that has no
 * name yet, for a single event or for the hub's events.
 */
public class ProfileSettingsFragment extends BaseProfileFragment {
    static final String MODE = "mode";
    static final int EDIT_PROFILE = 0;
    static final int COMPLETE_PROFILE_SINGLE_EVENT = 1;
    static final int COMPLETE_PROFILE_MULTI_EVENT = 2;

    FloatLabelEditText firstNameEditText;
    FloatLabelEditText lastNameEditText;
    FloatLabelEditText companyEditText;
    FloatLabelEditText positionEditText;
    ProgressLayout progressLayout;

    public static ProfileSettingsFragment newInstanceEditProfile() {
        return newInstance(EDIT_PROFILE);
    }

    public static ProfileSettingsFragment newInstanceCompleteProfileSE() {
        return newInstance(COMPLETE_PROFILE_SINGLE_EVENT);
    }

    public static ProfileSettingsFragment newInstanceCompleteProfileME() {
        return newInstance(COMPLETE_PROFILE_MULTI_EVENT);
    }

    /**
     * All three public factories come through here, so the mode is the only argument this fragment
     * carries.
     */
    static ProfileSettingsFragment newInstance(int mode) {
        ProfileSettingsFragment fragment = new ProfileSettingsFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(MODE, mode);
        fragment.setArguments(arguments);
        return fragment;
    }

    int getMode() {
        // With no arguments the mode is EDIT_PROFILE. getInt also returns 0, which is
        // EDIT_PROFILE, when the key is absent.
        return getArguments() == null ? EDIT_PROFILE : getArguments().getInt(MODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        firstNameEditText = (FloatLabelEditText) view.findViewById(R.id.first_name_edit_text);
        lastNameEditText = (FloatLabelEditText) view.findViewById(R.id.last_name_edit_text);
        companyEditText = (FloatLabelEditText) view.findViewById(R.id.company_edit_text);
        positionEditText = (FloatLabelEditText) view.findViewById(R.id.position_edit_text);
        progressLayout = (ProgressLayout) view.findViewById(R.id.progress_layout);
        TextView message = (TextView) view.findViewById(R.id.message);
        int mode = getMode();
        message.setVisibility(mode == EDIT_PROFILE ? View.GONE : View.VISIBLE);
        // Only two texts exist. Every mode other than single-event, edit included, picks the
        // multi-event text, and in edit mode the message is hidden anyway.
        message.setText(mode == COMPLETE_PROFILE_SINGLE_EVENT
                ? R.string.complete_profile_single_event : R.string.complete_profile_multi_event);
        view.findViewById(R.id.save_button).setOnClickListener(v -> onSaveClick());

        // The load is skipped on a restore, so text the user had entered is not replaced by the
        // stored profile.
        if (savedInstanceState == null) {
            // first takes only the current value, so later dataset updates do not refill the form.
            // A null profile is dropped and the fields stay as they were.
            addSubscription(profileReactiveDataset.getUpdates()
                    .first()
                    .filter(profile -> profile != null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showProfile,
                            error -> Utils.userError(getBaseActivity(), error,
                                    getString(R.string.unknown_error), "load profile error")));
        }
    }

    final void showProfile(Profile profile) {
        firstNameEditText.setText(profile.firstName);
        lastNameEditText.setText(profile.lastName);
        companyEditText.setText(profile.company);
        positionEditText.setText(profile.position);
    }

    final void onSaveClick() {
        // The trimmed values are what gets checked and saved, so a name made only of spaces counts
        // as empty.
        String firstName = firstNameEditText.getText().toString().trim();
        String lastName = lastNameEditText.getText().toString().trim();
        // Only one error is shown at a time: when both names are empty, only the first-name field
        // is marked. Company and position may be empty.
        if (TextUtils.isEmpty(firstName)) {
            firstNameEditText.setError(getString(R.string.first_name_is_empty));
        } else if (TextUtils.isEmpty(lastName)) {
            lastNameEditText.setError(getString(R.string.last_name_is_empty));
        } else {
            saveAndClose(progressLayout, socialProvider.profileUpdate(firstName, lastName,
                    companyEditText.getText().toString().trim(), positionEditText.getText().toString().trim()),
                    "save profile error");
        }
    }

    @Override
    public String getTitle(Context context) {
        // Both completion modes share one title.
        return context.getString(getMode() == EDIT_PROFILE ? R.string.edit_profile : R.string.complete_profile);
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
