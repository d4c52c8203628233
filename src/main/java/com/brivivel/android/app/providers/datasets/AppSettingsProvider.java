/*
 * Keeps the latest hub settings in memory and pushes their access flag and colours to two stores.
 * It also saves the user's access code to shared preferences while sending it to the access store.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;

import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.yheriatovych.reductor.Dispatcher;

import rx.Observable;

/**
 * The hub's settings, and the access code the user entered for it (kept across starts). Loading
 * the settings also updates the access and appearance states.
 */
public class AppSettingsProvider {
    static final String PREF_ACCESS_CODE = "access_code";

    private final HubSettingsReactiveDataset hubSettingsDataset;
    private final Dispatcher accessDispatcher;
    private final Dispatcher appearanceDispatcher;
    private final SharedPreferences preferences;
    /**
     * Starts as an empty HubSettings, so getHubSettings returns an object even before the first
     * reload.
     */
    private volatile HubSettings hubSettings = new HubSettings();

    public AppSettingsProvider(HubSettingsReactiveDataset hubSettingsDataset, Dispatcher accessDispatcher,
                               Dispatcher appearanceDispatcher, SharedPreferences preferences) {
        this.hubSettingsDataset = hubSettingsDataset;
        this.accessDispatcher = accessDispatcher;
        this.appearanceDispatcher = appearanceDispatcher;
        this.preferences = preferences;
    }

    public static String storedAccessCode(SharedPreferences preferences) {
        return preferences.getString(PREF_ACCESS_CODE, null);
    }

    public Observable<HubSettings> reload() {
        // The load starts inside update(), but this side effect sits after the dataset's cache, so
        // it runs once per subscriber of the returned observable and not at all without one.
        return hubSettingsDataset.update().doOnNext(settings -> {
            hubSettings = settings;
            accessDispatcher.dispatch(AccessSettings.setRequired(settings.accessCodeRequired));
            // Missing colours leave the appearance store as it was.
            if (settings.colors != null) {
                appearanceDispatcher.dispatch(AppearanceSettings.setColors(settings.colors));
            }
        });
    }

    public HubSettings getHubSettings() {
        return hubSettings;
    }

    public void setAccessCode(String accessCode) {
        // apply writes to disk in the background; the in-memory preferences change at once.
        preferences.edit().putString(PREF_ACCESS_CODE, accessCode).apply();
        accessDispatcher.dispatch(AccessSettings.setAccessCode(accessCode));
    }
}
