/*
 * Binds one switch to a boolean in the app's default SharedPreferences, stored under the key that
 * AppSettingsFragment defines. Any code reading that key sees the user's choice.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;

/**
 * Whether notifications play a sound; kept on this device.
 */
public class NotificationSettingsFragment extends BaseAppFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notification_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SwitchCompat sound = (SwitchCompat) view.findViewById(R.id.sound_switch);
        // If nothing has been stored yet, the switch starts on because of the default of true.
        sound.setChecked(preferences.getBoolean(AppSettingsFragment.SETTINGS_SOUND_ENABLED, true));
        // Each toggle is written at once. apply saves in the background, so the UI thread is not
        // blocked.
        sound.setOnCheckedChangeListener((button, checked) -> preferences.edit()
                .putBoolean(AppSettingsFragment.SETTINGS_SOUND_ENABLED, checked).apply());
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.notifications);
    }
}
