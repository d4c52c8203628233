package com.brivivel.android.app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * A dialog's list of choices with the selected one checked; a tap hands on its position.
 */
public class SingleChoiceTextViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> items;
    private final Func1<T, String> label;
    private final Action1<Integer> onSelected;
    private final int selectedIndex;

    public SingleChoiceTextViewAdapter(List<T> items, Func1<T, String> label, Action1<Integer> onSelected, int selectedIndex) {
        this.items = items;
        this.label = label;
        this.onSelected = onSelected;
        this.selectedIndex = selectedIndex;
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckedTextView textView = (CheckedTextView) holder.itemView;
        textView.setText(label.call(items.get(position)));
        textView.setChecked(position == selectedIndex);
        textView.setOnClickListener(v -> onSelected.call(holder.getAdapterPosition()));
    }
}
