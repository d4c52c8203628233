/*
 * Butter Knife binding that finds the fragment's RecyclerView and SwipeRefreshLayout in the given
 * view and stores them in its fields; unbind nulls them again.
 */
package com.brivivel.android.app.fragments;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

/**
 * Binds the likers' list and its pull to refresh.
 */
public class LikesListFragment_ViewBinding implements Unbinder {
  private LikesListFragment target;

  @UiThread
  public LikesListFragment_ViewBinding(LikesListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // it names the field in its message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LikesListFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
