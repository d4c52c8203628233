/*
 * Stateless mapper turning an AttendeeStripped into a mentions list item through
 * MentionsAdapter.buildItem. All callers share the one eagerly built instance returned by
 * getInstance.
 */
package com.brivivel.android.app.adapters;

import com.brivivel.android.app.model.attendee.AttendeeStripped;

final class MentionsAttendeeFunc implements rx.functions.Func1 {
    private static final MentionsAttendeeFunc instance = new MentionsAttendeeFunc();

    private MentionsAttendeeFunc() {

    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object attendee) {
        return MentionsAdapter.buildItem((AttendeeStripped) attendee);
    }
}
