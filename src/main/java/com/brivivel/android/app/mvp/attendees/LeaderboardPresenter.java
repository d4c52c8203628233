/*
 * Contract for the leaderboard screen. The view shows the items, loading and error state and an
 * optional explanation footer, and it opens the weights dialog and an attendee's details. The
 * presenter handles item taps, reloads and the how-to-get-points action.
 */
package com.brivivel.android.app.mvp.attendees;

import com.brivivel.android.app.model.attendee.LeaderboardAttendee;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.Presenter;

import java.util.List;

/**
 * The opened event's attendees by the points they earned.
 */
public interface LeaderboardPresenter extends Presenter<LeaderboardPresenter.View> {

    interface View {
        void setItems(List<LeaderboardAttendee> items);

        void setLoading(boolean loading, boolean hasItems);

        /**
         * Receives LeaderboardAttendee.id of the tapped item.
         */
        void openAttendeeDetails(String attendeeId);

        void showRatingDialog(HubSettings.LeaderboardWeights weights);

        void setExplanationFooterVisible(boolean visible);

        void setError(boolean show);
    }

    void onItemClicked(LeaderboardAttendee attendee);

    void reloadLeaderboard();

    void onHowToGetPointsClicked();
}
