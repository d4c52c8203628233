/*
 * Binds LeaderboardFragment's list, swipe layout, error layout and progress layout to views found
 * under the given root, using ButterKnife, and wires the retry view to onRetry through a
 * debouncing listener. Each id is looked up as required, so a missing view or a wrong type throws
 * while binding. unbind nulls those fields, removes the retry listener, and can run once; a second
 * call throws IllegalStateException.
 */
package com.brivivel.android.app.fragments.attendees;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ProgressLayout;

public class LeaderboardFragment_ViewBinding implements Unbinder {
  private LeaderboardFragment target;

  /**
   * Kept so unbind can remove the click listener from the retry view.
   */
  private View viewRetry;

  public LeaderboardFragment_ViewBinding(final LeaderboardFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", ViewGroup.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", ProgressLayout.class);
    view = Utils.findRequiredView(source, R.id.retry, "method 'onRetry'");
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetry();
      }
    });
  }

  @Override
  public void unbind() {
    LeaderboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.errorLayout = null;
    target.progressLayout = null;

    // Removing the listener breaks the view's reference to the fragment through the click handler.
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
