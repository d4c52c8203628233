/*
 * Keeps the last opened event's configuration as a one-field state: setConfig wraps a config in a
 * SET_CONFIG action, and the reducer swaps in a new State that holds it.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.config.AppStageConfig;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

/**
 * The configuration of the event the user opened last; null before one is opened.
 */
public final class AppConfigs {
    public static final String SET_CONFIG = "APP_CONFIGS_SET_CONFIG";

    private AppConfigs() {
    }

    public static final class State {
        private final AppStageConfig appConfig;

        public State(AppStageConfig appConfig) {
            this.appConfig = appConfig;
        }

        public AppStageConfig appConfig() {
            return appConfig;
        }
    }

    public static Action setConfig(AppStageConfig config) {
        return new Action(SET_CONFIG, config);
    }

    public static Reducer<State> reducer() {
        // Any other action type returns the very same State, so the stored config changes only
        // through SET_CONFIG.
        return (state, action) -> SET_CONFIG.equals(action.type)
                ? new State(action.<AppStageConfig>getValue(0)) : state;
    }
}
