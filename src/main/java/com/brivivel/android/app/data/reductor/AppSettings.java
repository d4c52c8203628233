package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.requestademo.HubSettings;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

/**
 * The hub's settings as a state, kept by AppSettingsProvider.
 */
public final class AppSettings {
    public static final String SET_HUB_SETTINGS = "APP_SETTINGS_SET_HUB";

    private AppSettings() {
    }

    public static final class State {
        private final HubSettings hubSettings;

        public State(HubSettings hubSettings) {
            this.hubSettings = hubSettings;
        }

        public HubSettings hubSettings() {
            return hubSettings;
        }
    }

    public static Action setHubSettings(HubSettings settings) {
        return new Action(SET_HUB_SETTINGS, settings);
    }

    public static Reducer<State> reducer() {
        return (state, action) -> SET_HUB_SETTINGS.equals(action.type) ? new State(action.<HubSettings>getValue(0)) : state;
    }
}
