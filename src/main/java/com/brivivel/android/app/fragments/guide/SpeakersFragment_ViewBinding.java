/*
 * Binds the speakers screen's list and fast scroller from a root view, and clears them on unbind.
 */
package com.brivivel.android.app.fragments.guide;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.futuremind.recyclerviewfastscroll.FastScroller;

/**
 * Binds the speakers' list and its fast scroller.
 */
public class SpeakersFragment_ViewBinding implements Unbinder {
  private SpeakersFragment target;

  @UiThread
  public SpeakersFragment_ViewBinding(SpeakersFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is of another type. The quoted
    // field name is used in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.fastScroller = Utils.findRequiredViewAsType(source, R.id.fastscroller, "field 'fastScroller'", FastScroller.class);
  }

  @Override
  public void unbind() {
    SpeakersFragment target = this.target;
    // Clearing target before nulling the views makes a second unbind throw, instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.fastScroller = null;
  }
}
