/*
 * Hosts one child screen at a time in the attendee_content container, either AttendeeFragment or
 * LeaderboardFragment. Through show, it keeps the panel's checked entries, the title and the
 * toolbar icons in step with that child. The title toggles the sliding panel, and the sort and
 * info icons reach into the current child by casting it. The first creation shows people; after
 * recreation the child fragment manager brings back the previous child.
 */
package com.brivivel.android.app.fragments.attendees;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.GlobalSearchFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.github.clans.fab.FloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * The event's people and its leaderboard under one toolbar: tapping the title opens a panel to
 * switch between them. People can be sorted, the leaderboard explains its points, and the search
 * icon opens the global search.
 */
public class AttendeesHostFragment extends BaseAppFragment {
    /**
     * These view fields are only read in and after onViewCreated, once the base class has bound
     * the view.
     */
    Toolbar toolbar;
    FrameLayout frameLayout;
    TextView titleView;
    CheckedTextView peopleView;
    CheckedTextView leaderboardView;
    ViewGroup titleLayout;
    ImageView titleArrow;
    SlidingUpPanelLayout slidingUpPanelLayout;
    FloatingActionButton mFab;
    ImageView sortByView;
    ImageView leaderboardInfo;
    ImageView searchView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attendees_host;
    }

    /**
     * False makes hideSystemToolbar report true, since this layout draws its own toolbar.
     */
    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        // An expanded panel collapses, and any other panel state expands.
        titleLayout.setOnClickListener(v -> slidingUpPanelLayout.setPanelState(
                slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                        ? SlidingUpPanelLayout.PanelState.COLLAPSED : SlidingUpPanelLayout.PanelState.EXPANDED));
        // The cast holds only while AttendeeFragment is the current child. show hides the sort
        // icon's parent otherwise, and the info icon likewise shows only with the leaderboard.
        sortByView.setOnClickListener(v -> ((AttendeeFragment) getChildFragmentManager()
                .findFragmentById(R.id.attendee_content)).sortButtonClicked());
        leaderboardInfo.setOnClickListener(v -> ((LeaderboardFragment) getChildFragmentManager()
                .findFragmentById(R.id.attendee_content)).onInfoClicked());
        if (savedInstanceState == null) {
            onPeopleClicked();
        }
    }

    void onPeopleClicked() {
        show(new AttendeeFragment(), true);
    }

    void onLeaderboardClicked() {
        show(new LeaderboardFragment(), false);
    }

    /**
     * replace keeps a single child and adds nothing to the back stack, so back leaves the host
     * instead of undoing a switch. The flag drives both checked states, the title and which icon
     * group is visible, and then the panel closes.
     */
    private void show(Fragment content, boolean people) {
        getChildFragmentManager().beginTransaction().replace(R.id.attendee_content, content).commit();
        peopleView.setChecked(people);
        leaderboardView.setChecked(!people);
        titleView.setText(people ? R.string.people : R.string.leaderboard);
        ((View) sortByView.getParent()).setVisibility(people ? View.VISIBLE : View.GONE);
        ((View) leaderboardInfo.getParent()).setVisibility(people ? View.GONE : View.VISIBLE);
        onSpaceClicked();
    }

    void onFavoritesClick() {
        getBaseActivity().switchContent(new FavoritesNotesPagerFragment());
    }

    void onSearchClick() {
        getBaseActivity().switchContent(new GlobalSearchFragment());
    }

    void onSpaceClicked() {
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }
}
