/*
 * Keeps the adapter's rows in one internal list that swap replaces wholesale; the row count is
 * always that list's size.
 */
package com.brivivel.android.app.adapters.base;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter over a plain list of items.
 */
public abstract class ListRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<T> items = new ArrayList<>();

    /**
     * Copies the given items instead of keeping the caller's list, then redraws every row.
     */
    public void swap(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, so changes made through it skip the redraw that swap does.
     */
    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
