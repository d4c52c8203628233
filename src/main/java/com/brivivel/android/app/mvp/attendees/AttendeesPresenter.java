/*
 * Contract between the attendee list screen and its presenter. The view receives a sorted list
 * with flags for hiding company and position, loading and error states, the sort picker and login
 * actions. The presenter reacts to refresh, signup and sort choices.
 */
package com.brivivel.android.app.mvp.attendees;

import com.brivivel.android.app.adapters.attendee.AttendeeSorting;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.mvp.Presenter;
import com.brivivel.android.app.utils.FlowUtils;

import java.util.List;

/**
 * The people of the opened event, in the order the user picks.
 */
public interface AttendeesPresenter extends Presenter<AttendeesPresenter.View> {

    interface View {
        void showAttendeeList(List<Attendee> items, AttendeeSorting sorting, boolean companyHidden, boolean positionHidden);

        void showSortByDialog(List<AttendeeSorting> sortingArray, AttendeeSorting sorting);

        /**
         * hasItems is true when the presenter already holds attendees, even while a reload runs.
         */
        void setReloading(boolean reloading, boolean hasItems);

        void setLoadingMore(boolean loading);

        void handleLoginAction(FlowUtils.LoginAction action);

        void showError(boolean show);
    }

    void refresh();

    void onSignupClicked();

    void onAttendeeSortingChanged(AttendeeSorting sorting);

    void sortByClicked();
}
