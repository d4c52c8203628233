/*
 * Shows the leaderboard as the view side of LeaderboardPresenter. The presenter and bookmark
 * controller are injected through the stage component; the presenter is attached in onStart and
 * detached in onStop, and between those calls it drives the list contents, loading state, errors,
 * footer visibility, navigation and the rating dialog. onViewCreated builds the adapter and
 * decorations and hands item clicks and swipe refreshes to handler objects, which call back
 * through the static helpers. The retry view and onInfoClicked also forward to the presenter.
 */
package com.brivivel.android.app.fragments.attendees;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.LeaderboardAttendeeAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.model.attendee.LeaderboardAttendee;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.attendees.LeaderboardPresenter;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.android.app.widget.RatingDialog;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.decorators.BottomItemSpaceDecoration;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;

import java.util.List;

import javax.inject.Inject;

public class LeaderboardFragment extends BaseAppFragment implements LeaderboardPresenter.View, AppStageInjectable {

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.swipe_layout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.error_layout) ViewGroup errorLayout;
    @BindView(R.id.progress_layout) ProgressLayout progressLayout;

    /**
     * Created in onViewCreated; setItems and setExplanationFooterVisible need it to exist.
     */
    private LeaderboardAttendeeAdapter adapter;

    @Inject LeaderboardPresenter presenter;
    @Inject FollowBookmarkController bookmarkController;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter gets the injected bookmark controller, so injection must have run before the
        // view is created.
        adapter = new LeaderboardAttendeeAdapter(getBaseActivity(), bookmarkController);

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new BottomItemSpaceDecoration(Utils.dipToPixels(getActivity(), 90)));
        recyclerView.addItemDecoration(new TwoWayDividerDecoration(
                getActivity(), R.drawable.divider_guide_section_header, 1, R.drawable.divider_attendee_list)
        );

        // Item clicks and swipe refreshes go through small handler objects tied to this fragment,
        // which call the static helpers below.
        adapter.setOnItemClickListener(LeaderboardItemClickHandler.create(this));
        swipeRefreshLayout.setOnRefreshListener(LeaderboardRefreshHandler.create(this));
    }

    // called from the list item click handler
    static void onAttendeeClicked(LeaderboardFragment fragment, LeaderboardAttendee attendee) {
        // Item clicks go to the presenter, which decides what to open, e.g. through
        // openAttendeeDetails.
        fragment.presenter.onItemClicked(attendee);
    }

    // called from the swipe refresh handler
    static void reloadLeaderboard(LeaderboardFragment fragment) {
        // Swipe refresh and retry both end in the same presenter reload.
        fragment.presenter.reloadLeaderboard();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_leaderboard_list;
    }

    @Override
    public void onStart() {
        super.onStart();
        // From here until onStop the presenter may call the View methods below.
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        // Detaching before super.onStop stops the presenter from touching views during and after
        // stop.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void injectMembers(AppStageComponent stageComponent) {
        stageComponent.inject(this);
    }

    @Override
    public void setItems(List<LeaderboardAttendee> items) {
        // The adapter's swap receives the new list in one call.
        adapter.swap(items);
    }

    @Override
    public void setLoading(boolean loading, boolean hasItems) {
        // The progress state appears only while loading with no items; e.g. loading true with
        // hasItems true keeps the content visible and lets the swipe spinner run.
        progressLayout.switchState(loading && !hasItems ? ProgressLayout.State.PROGRESS : ProgressLayout.State.CONTENT);
        swipeRefreshLayout.setRefreshing(loading);
    }

    @Override
    public void openAttendeeDetails(String attendeeId) {
        // Builds the profile fragment from the attendee id and replaces the current content with
        // it.
        getBaseActivity().switchContent(new AttendeeProfileFragmentBuilder(attendeeId).build());
    }

    @Override
    public void showRatingDialog(HubSettings.LeaderboardWeights weights) {
        // A new dialog is created from the weights each time the presenter asks for one.
        new RatingDialog(getActivity(), weights).show();
    }

    @Override
    public void setExplanationFooterVisible(boolean visible) {
        // The adapter decides how to show or hide its explanation footer from this flag.
        adapter.setShowFooter(visible);
    }

    @Override
    public void setError(boolean show) {
        errorLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.retry)
    void onRetry() {
        // Retry triggers the same reload as swipe-to-refresh.
        presenter.reloadLeaderboard();
    }

    public void onInfoClicked() {
        // Public so outside code can forward an info click to the presenter.
        presenter.onHowToGetPointsClicked();
    }
}
