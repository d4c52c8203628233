/*
 * Binds AttendeeFragment's view fields and click methods to views found under the given root,
 * using ButterKnife, and undoes the binding in unbind. Each id is looked up as required, so a
 * missing view or a view of the wrong type throws while binding. The sign-up and retry views get
 * debouncing listeners that call onSignUpClick and onRetry. unbind clears the fragment's fields
 * and both listeners and can run once; a second call throws IllegalStateException.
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
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

public class AttendeeFragment_ViewBinding implements Unbinder {
  private AttendeeFragment target;

  /**
   * Kept, like viewRetry, so unbind can remove the listener it set.
   */
  private View viewSignUpButton;

  private View viewRetry;

  public AttendeeFragment_ViewBinding(final AttendeeFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyContainer = Utils.findRequiredView(source, R.id.empty_container, "field 'mEmptyContainer'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mStickyHeaderLayout = Utils.findRequiredViewAsType(source, R.id.sticky_header_layout, "field 'mStickyHeaderLayout'", StickyHeaderLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", ViewGroup.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressLayout'", MaterialProgressView.class);
    view = Utils.findRequiredView(source, R.id.sign_up_button, "method 'onSignUpClick'");
    viewSignUpButton = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignUpClick();
      }
    });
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
    AttendeeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mEmptyContainer = null;
    target.mRecyclerView = null;
    target.mStickyHeaderLayout = null;
    target.errorLayout = null;
    target.progressLayout = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // click handlers.
    viewSignUpButton.setOnClickListener(null);
    viewSignUpButton = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
