/*
 * Binds one item class to the shared guide row, which has a title, an optional subtitle and an
 * optional bookmark toggle. isForViewType claims the positions that hold that class, and the
 * generic onBindViewHolder casts the item and hands it to the subclass's typed onBindViewHolder.
 * Subclasses usually finish with bindGuideItem, which wires the click and bookmark behaviour. The
 * static helpers let other adapters build and bind the same row without a delegate.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * A delegate for the rows of one item class in a guide list.
 */
public abstract class BaseGuideDelegate<T, VH extends RecyclerView.ViewHolder> extends AdapterDelegate<List<Object>> {
    /**
     * Decides which rows this delegate claims; subclasses of the class match too.
     */
    private final Class<T> itemClass;
    protected Action1<T> clickListener;
    final Context context;
    private final FollowBookmarkController bookmarkController;
    private final boolean showBookmark;

    protected BaseGuideDelegate(Class<T> itemClass) {
        // Leaves the context and bookmark controller null and hides the bookmark.
        this(itemClass, null, null, false);
    }

    protected BaseGuideDelegate(Class<T> itemClass, Context context, FollowBookmarkController bookmarkController,
                                boolean showBookmark) {
        this.itemClass = itemClass;
        this.context = context;
        this.bookmarkController = bookmarkController;
        this.showBookmark = showBookmark;
    }

    public void setClickListener(Action1<T> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected boolean isForViewType(List<Object> items, int position) {
        return itemClass.isInstance(items.get(position));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onBindViewHolder(List<Object> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The cast cannot fail here because isForViewType already checked this item's class.
        onBindViewHolder((VH) holder, itemClass.cast(items.get(position)), position);
    }

    abstract void onBindViewHolder(VH holder, T item, int position);

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createGuideViewHolder(context, parent);
    }

    public static GuideViewHolder createGuideViewHolder(Context context, ViewGroup parent) {
        return new GuideViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_guide, parent, false));
    }

    void bindGuideItem(GuideViewHolder holder, T item, String id, String title, String subtitle, Action0 onBookmarkChanged) {
        holder.titleView.setText(title);
        holder.subtitleView.setText(subtitle);
        // An empty or null subtitle hides its view entirely, so the title does not sit above a
        // blank line.
        holder.subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        // The listener field is read at click time, so a listener set after binding still takes
        // effect.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.call(item);
            }
        });
        bindBookmark(holder, id, bookmarkController, showBookmark, onBookmarkChanged);
    }

    public static void bindBookmark(GuideViewHolder holder, String id, FollowBookmarkController bookmarkController,
                                    boolean show, Action0 onBookmarkChanged) {
        holder.bookmarkView.setVisibility(show ? View.VISIBLE : View.GONE);
        // Clears the old listener before setChecked; otherwise a recycled row would toggle the
        // bookmark of the item it showed before.
        holder.bookmarkView.setOnCheckedChangeListener(null);
        if (show) {
            // When show is true, bookmarkController must be non-null, because it is read here.
            holder.bookmarkView.setChecked(bookmarkController.isBookmarked(id));
            holder.bookmarkView.setOnCheckedChangeListener((button, checked) -> {
                bookmarkController.toggleBookmark(id);
                // Runs after the toggle so the owner can redraw the row with the new bookmark
                // state.
                onBookmarkChanged.call();
            });
        }
    }

    /**
     * Joins the non-empty parts with ", ". For example ("CEO", null, "Acme") gives "CEO, Acme",
     * and all-empty parts give an empty string.
     */
    public static String joinNonEmpty(String... parts) {
        List<String> shown = new ArrayList<>();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                shown.add(part);
            }
        }
        return TextUtils.join(", ", shown);
    }

    public static class GuideViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView subtitleView;
        public final CompoundButton bookmarkView;

        public GuideViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.guide_title);
            subtitleView = (TextView) itemView.findViewById(R.id.guide_subtitle);
            // Each id must exist in adapter_item_guide and have the cast type.
            bookmarkView = (CompoundButton) itemView.findViewById(R.id.guide_bookmark);
        }
    }
}
