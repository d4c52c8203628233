/*
 * Connects a DescriptionViewHolder to its item view. The constructor looks up the text, layout,
 * expandable panel and trigger views by id, stores them in the holder's fields, and routes clicks
 * on the trigger to onShowMoreClick. unbind undoes all of this once, clearing the fields and
 * removing the click listener.
 */
package com.brivivel.android.app.adapters.events.card;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ExpandablePanel;

public class DescriptionViewHolder_ViewBinding implements Unbinder {
  private DescriptionViewHolder target;

  /**
   * Kept separately so unbind can still detach the click listener after the holder's
   * showMoreTrigger field has been cleared.
   */
  private View showMoreTriggerView;

  @UiThread
  public DescriptionViewHolder_ViewBinding(final DescriptionViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from source, so a layout lacking any of
    // these four views fails here at bind time rather than later.
    target.fullTextView = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'fullTextView'", TextView.class);
    target.showMoreLayout = Utils.findRequiredView(source, R.id.expandable_layout_show_more, "field 'showMoreLayout'");
    target.expandablePanel = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandablePanel'", ExpandablePanel.class);
    View view;
    view = Utils.findRequiredView(source, R.id.description_trigger, "field 'showMoreTrigger' and method 'onShowMoreClick'");
    target.showMoreTrigger = view;
    showMoreTriggerView = view;
    // The debouncing listener ignores further clicks until the main thread has re-enabled it, so a
    // quick double tap calls onShowMoreClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    DescriptionViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullTextView = null;
    target.showMoreLayout = null;
    target.expandablePanel = null;
    target.showMoreTrigger = null;

    showMoreTriggerView.setOnClickListener(null);
    showMoreTriggerView = null;
  }
}
