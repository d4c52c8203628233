/*
 * Supplies section-header rows for a RecyclerView list whose header items are LocalDateTime
 * values. onCreateViewHolder inflates the given layout into a SectionHeaderViewHolder.
 * onBindViewHolder passes each item through the stored converter and shows the resulting text. The
 * public create and bind methods do the actual work, so callers can also use them directly.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.threeten.bp.LocalDateTime;

import rx.functions.Func1;

/**
 * Header delegate for items of type LocalDateTime; the header text comes only from the supplied
 * converter, so the delegate knows nothing about how LocalDateTime is formatted.
 */
public class SessionsHeaderDelegate extends BaseGuideDelegate<LocalDateTime, SessionsHeaderDelegate.SectionHeaderViewHolder> {

    /**
     * Static factory that does exactly what the constructor does.
     */
    public static SessionsHeaderDelegate create(Context context, @LayoutRes int layoutRes, Func1<LocalDateTime, CharSequence> timeTitleProvider) {
        return new SessionsHeaderDelegate(context, layoutRes, timeTitleProvider);
    }

    final private Context context;
    final private int layoutRes;
    final private Func1<LocalDateTime, CharSequence> timeConverter;

    public SessionsHeaderDelegate(Context context, int layoutRes, Func1<LocalDateTime, CharSequence> timeConverter) {
        // Hands the base delegate LocalDateTime as the item class it serves.
        super(LocalDateTime.class);

        this.context = context;
        this.layoutRes = layoutRes;
        this.timeConverter = timeConverter;
    }

    public SectionHeaderViewHolder createSessionHeaderViewHolder(ViewGroup parent) {
        // The layout's root view must itself be a TextView, or this cast throws
        // ClassCastException. Inflating with attachToRoot false leaves it to the RecyclerView to
        // attach the row.
        final TextView view = (TextView)LayoutInflater.from(context).inflate(layoutRes, parent, false);
        return new SectionHeaderViewHolder(view);
    }

    public void bindSessionHeaderViewHolder(SectionHeaderViewHolder holder, LocalDateTime item) {
        holder.textView.setText(timeConverter.call(item));
    }

    @Override
    void onBindViewHolder(SectionHeaderViewHolder holder, LocalDateTime item, int position) {
        // Position is not used; the header text depends only on the item.
        bindSessionHeaderViewHolder(holder, item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createSessionHeaderViewHolder(parent);
    }

    public static class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public SectionHeaderViewHolder(View itemView) {
            super(itemView);

            // Same TextView cast as when the holder is created; the holder keeps the reference so
            // binding needs no view lookup.
            textView = (TextView)itemView;
        }
    }
}
