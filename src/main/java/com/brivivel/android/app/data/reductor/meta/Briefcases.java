/*
 * Stores the user's briefcase entries as an unmodifiable list that holds one entry per id. The
 * reducer handles only actions of type "add": it copies the list, replaces the entry with the same
 * id in place or appends the new one when none matches, then wraps the copy in a new State.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.model.briefcase.Briefcase;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The user's briefcase: bookmarks, notes and the rest, one entry per id.
 */
public final class Briefcases {
    private Briefcases() {
    }

    public static final class State {
        private final List<Briefcase> briefcases;

        public State(List<Briefcase> briefcases) {
            this.briefcases = Collections.unmodifiableList(briefcases);
        }

        public List<Briefcase> briefcases() {
            return briefcases;
        }
    }

    public interface BriefcasesActions {
        Action add(Briefcase briefcase);

        Action sync();
    }

    public static Reducer<State> reducer() {
        return (state, action) -> {
            if (!"add".equals(action.type)) {
                return state;
            }
            Briefcase added = action.getValue(0);
            List<Briefcase> briefcases = new ArrayList<>(state.briefcases());
            int i = 0;
            // A linear scan for a matching id. For example, adding a new b to [a, b] gives [a, b']
            // with b' still at index 1, and adding c gives [a, b, c].
            while (i < briefcases.size() && !briefcases.get(i).id.equals(added.id)) {
                i++;
            }
            if (i < briefcases.size()) {
                briefcases.set(i, added);
            } else {
                briefcases.add(added);
            }
            return new State(briefcases);
        };
    }
}
