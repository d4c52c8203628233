/*
 * Binds the mention field, the result list and the exit button of a MentionsFragment from an
 * inflated view, then releases them again. The constructor fills the fragment's fields and hooks
 * the exit click to onExitClick. unbind nulls those fields and removes the listener, and can run
 * only once.
 */
package com.brivivel.android.app.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class MentionsFragment_ViewBinding implements Unbinder {
  private MentionsFragment target;

  private View exitView;

  public MentionsFragment_ViewBinding(final MentionsFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has the wrong type; the description string becomes
    // part of that error message.
    target.mention = Utils.findRequiredViewAsType(source, R.id.mention, "field 'mention'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.exit, "method 'onExitClick'");
    exitView = view;
    // The debouncing listener drops clicks that arrive in rapid succession after one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitClick();
      }
    });
  }

  @Override
  public void unbind() {
    MentionsFragment target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mention = null;
    target.recyclerView = null;

    exitView.setOnClickListener(null);
    exitView = null;
  }
}
