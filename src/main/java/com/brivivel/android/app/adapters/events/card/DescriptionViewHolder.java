/*
 * Shows the event description in an expandable panel and reveals a show-more control only when the
 * text does not fit. The tap handler expands the panel and then removes the control.
 */
package com.brivivel.android.app.adapters.events.card;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.widget.ExpandablePanel;

import butterknife.ButterKnife;

/**
 * The event's description, cut short until "show more" is tapped.
 */
public class DescriptionViewHolder extends RecyclerView.ViewHolder {
    TextView fullTextView;
    View showMoreLayout;
    ExpandablePanel expandablePanel;
    View showMoreTrigger;

    public DescriptionViewHolder(View itemView) {
        super(itemView);
        // Binds the view fields from the item view; they are null until this runs.
        ButterKnife.bind(this, itemView);
    }

    public void bind(String description) {
        fullTextView.setText(description);
        // canExpand is checked after the panel's next layout pass, because the text has no
        // measured height until then.
        expandablePanel.post(() -> showMoreLayout.setVisibility(expandablePanel.canExpand() ? View.VISIBLE : View.GONE));
    }

    void onShowMoreClick() {
        expandablePanel.expand();
        showMoreLayout.setVisibility(View.GONE);
    }
}
