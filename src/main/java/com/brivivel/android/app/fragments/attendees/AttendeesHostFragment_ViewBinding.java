/*
 * Binds AttendeesHostFragment's toolbar, title, tab headers, sliding panel, floating button and
 * icon views to views found under the given root, using ButterKnife, and wires five click methods.
 * Views that are both a field and a click target are looked up once, stored in the field after a
 * type check, and also kept in a private field here so unbind can remove their listener. The
 * sliding space view has a click method but no fragment field. unbind nulls every fragment field
 * and every listener, and a second call throws IllegalStateException.
 */
package com.brivivel.android.app.fragments.attendees;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.github.clans.fab.FloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class AttendeesHostFragment_ViewBinding implements Unbinder {
  private AttendeesHostFragment target;

  /**
   * These five fields hold each view that got a click listener, so unbind can clear it later.
   */
  private View viewPeopleHeader;

  private View viewLeaderboardHeader;

  private View viewFab;

  private View viewSearch;

  private View viewSlidingSpace;

  public AttendeesHostFragment_ViewBinding(final AttendeesHostFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.attendee_content, "field 'frameLayout'", FrameLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleView'", TextView.class);
    // One lookup serves both the peopleView field and the onPeopleClicked handler; castView then
    // fails if the view is not a CheckedTextView.
    view = Utils.findRequiredView(source, R.id.people_header, "field 'peopleView' and method 'onPeopleClicked'");
    target.peopleView = Utils.castView(view, R.id.people_header, "field 'peopleView'", CheckedTextView.class);
    viewPeopleHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPeopleClicked();
      }
    });
    // Same pattern as the people header, for leaderboardView and onLeaderboardClicked.
    view = Utils.findRequiredView(source, R.id.leaderboard_header, "field 'leaderboardView' and method 'onLeaderboardClicked'");
    target.leaderboardView = Utils.castView(view, R.id.leaderboard_header, "field 'leaderboardView'", CheckedTextView.class);
    viewLeaderboardHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeaderboardClicked();
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", ViewGroup.class);
    target.titleArrow = Utils.findRequiredViewAsType(source, R.id.title_arrow, "field 'titleArrow'", ImageView.class);
    target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    // The fab view must be a FloatingActionButton from the clans library, or castView throws.
    view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onFavoritesClick'");
    target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    viewFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFavoritesClick();
      }
    });
    // sortByView and leaderboardInfo are bound as fields only; no click listener is set on them
    // here.
    target.sortByView = Utils.findRequiredViewAsType(source, R.id.sort_by, "field 'sortByView'", ImageView.class);
    target.leaderboardInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'leaderboardInfo'", ImageView.class);
    // The search ImageView is both a field and the trigger for onSearchClick.
    view = Utils.findRequiredView(source, R.id.search, "field 'searchView' and method 'onSearchClick'");
    target.searchView = Utils.castView(view, R.id.search, "field 'searchView'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
    // Only a click target: the view is not stored in the fragment, only kept here for unbind.
    view = Utils.findRequiredView(source, R.id.sliding_space, "method 'onSpaceClicked'");
    viewSlidingSpace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpaceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AttendeesHostFragment target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.frameLayout = null;
    target.titleView = null;
    target.peopleView = null;
    target.leaderboardView = null;
    target.titleLayout = null;
    target.titleArrow = null;
    target.slidingUpPanelLayout = null;
    target.mFab = null;
    target.sortByView = null;
    target.leaderboardInfo = null;
    target.searchView = null;

    // Each of the five listened views loses its listener so none keep the fragment reachable.
    viewPeopleHeader.setOnClickListener(null);
    viewPeopleHeader = null;
    viewLeaderboardHeader.setOnClickListener(null);
    viewLeaderboardHeader = null;
    viewFab.setOnClickListener(null);
    viewFab = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewSlidingSpace.setOnClickListener(null);
    viewSlidingSpace = null;
  }
}
