/*
 * Contract for the mention picker. The view lists matching attendees, applies hub settings,
 * inserts the chosen attendee, reports a failed search and closes. The presenter handles typed
 * text, picks and close.
 */
package com.brivivel.android.app.mvp.attendees;

import com.brivivel.android.app.model.attendee.AttendeeStripped;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.Presenter;

import java.util.List;

/**
 * Finds the attendee to mention as the user types "@" and a name.
 */
public interface MentionAttendeesPresenter extends Presenter<MentionAttendeesPresenter.View> {

    interface View {
        void showAttendees(List<AttendeeStripped> attendees);

        void setAttendeesSettings(HubSettings settings);

        void mentionAttendee(AttendeeStripped attendeeStripped);

        void showLoadingError();

        /**
         * Also used when the typed text no longer begins with "@".
         */
        void closeView();
    }

    void closeClicked();

    void attendeeClicked(AttendeeStripped attendee);

    void loadAttendee(String text);
}
