/*
 * Long-click listener for one notes row. It captures the adapter and the position at creation and
 * delegates each long click to NotesAdapter.handleLongClick.
 */
package com.brivivel.android.app.adapters;

import android.view.View;

final class NotesLongClickListener implements View.OnLongClickListener {
    private final NotesAdapter adapter;
    private final int position;

    private NotesLongClickListener(NotesAdapter adapter,
                                   int position) {

        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnLongClickListener create(NotesAdapter adapter, int position) {
        return new NotesLongClickListener(adapter, position);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns the handler's result unchanged; per Android's contract, true marks the long
        // click as consumed.
        return NotesAdapter.handleLongClick(adapter, position, v);
    }
}
