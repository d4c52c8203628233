package com.brivivel.android.app.adapters;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.delegates.BaseGuideDelegate;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The notes, each under the name of the item it is on: a tap opens the item, a long press deletes
 * the note.
 */
public class NotesAdapter extends RecyclerView.Adapter<BaseGuideDelegate.GuideViewHolder> {
    private final Action1<Object> onOpen;
    private final Action1<NoteBriefcase> onDelete;
    private List<Pair<Object, NoteBriefcase>> notes = new ArrayList<>();

    public NotesAdapter(Action1<Object> onOpen, Action1<NoteBriefcase> onDelete) {
        this.onOpen = onOpen;
        this.onDelete = onDelete;
    }

    public void swap(List<Pair<Object, NoteBriefcase>> notes) {
        this.notes = notes;
        notifyDataSetChanged();
    }

    static void handleClick(NotesAdapter adapter, int position, View v) {
        adapter.onOpen.call(adapter.notes.get(position).first);
    }

    static boolean handleLongClick(NotesAdapter adapter, int position, View v) {
        NoteBriefcase note = adapter.notes.get(position).second;
        new AlertDialog.Builder(v.getContext())
                .setMessage(R.string.delete_note)
                .setPositiveButton(R.string.delete, (dialog, which) -> adapter.onDelete.call(note))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return true;
    }

    @Override
    public BaseGuideDelegate.GuideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BaseGuideDelegate.createGuideViewHolder(parent.getContext(), parent);
    }

    @Override
    public void onBindViewHolder(BaseGuideDelegate.GuideViewHolder holder, int position) {
        Pair<Object, NoteBriefcase> note = notes.get(position);
        holder.titleView.setText(String.valueOf(note.first));
        holder.subtitleView.setText(note.second.text);
        holder.bookmarkView.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(NotesClickListener.create(this, position));
        holder.itemView.setOnLongClickListener(NotesLongClickListener.create(this, position));
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }
}
