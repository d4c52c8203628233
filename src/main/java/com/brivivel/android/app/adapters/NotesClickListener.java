/*
 * Click listener for one notes row. It captures the adapter and the position when created and, on
 * click, forwards them with the view to NotesAdapter.handleClick.
 */
package com.brivivel.android.app.adapters;

import android.view.View;

final class NotesClickListener implements View.OnClickListener {
    private final NotesAdapter adapter;
    private final int position;

    private NotesClickListener(NotesAdapter adapter,
                               int position) {

        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(NotesAdapter adapter, int position) {
        return new NotesClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        NotesAdapter.handleClick(adapter, position, v);
    }
}
