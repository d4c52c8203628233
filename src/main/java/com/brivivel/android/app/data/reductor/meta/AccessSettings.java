/*
 * Holds whether an access code is required and which code was entered, as an immutable State
 * changed by two actions. Each action builds a new State that replaces one field and copies the
 * other from the current state, so the two can be set in either order without losing the other.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

/**
 * Whether the hub asks for an access code, and the code the user entered.
 */
public final class AccessSettings {
    public static final String SET_REQUIRED = "ACCESS_SET_REQUIRED";
    public static final String SET_ACCESS_CODE = "ACCESS_SET_CODE";

    private AccessSettings() {
    }

    public static final class State {
        private final boolean required;
        private final String accessCode;

        public State(boolean required, String accessCode) {
            this.required = required;
            this.accessCode = accessCode;
        }

        public boolean required() {
            return required;
        }

        public String accessCode() {
            return accessCode;
        }
    }

    public static Action setRequired(boolean required) {
        return new Action(SET_REQUIRED, required);
    }

    public static Action setAccessCode(String accessCode) {
        return new Action(SET_ACCESS_CODE, accessCode);
    }

    public static Reducer<State> reducer() {
        // Example: from State(false, null), setRequired(true) gives State(true, null), and a later
        // setAccessCode gives State(true, code); unknown action types return the state untouched.
        return (state, action) -> {
            switch (action.type) {
                case SET_REQUIRED:
                    return new State(action.<Boolean>getValue(0), state.accessCode());
                case SET_ACCESS_CODE:
                    return new State(state.required(), action.<String>getValue(0));
                default:
                    return state;
            }
        };
    }
}
