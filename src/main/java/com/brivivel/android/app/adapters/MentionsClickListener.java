/*
 * Click listener for one mentions row. It keeps the adapter and the position captured at creation
 * and, on click, hands both with the view to MentionsAdapter.handleItemClick.
 */
package com.brivivel.android.app.adapters;

import android.view.View;

final class MentionsClickListener implements View.OnClickListener {
    private final MentionsAdapter adapter;
    private final int position;

    private MentionsClickListener(MentionsAdapter adapter,
                                  int position) {

        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(MentionsAdapter adapter, int position) {
        return new MentionsClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        MentionsAdapter.handleItemClick(adapter, position, v);
    }
}
