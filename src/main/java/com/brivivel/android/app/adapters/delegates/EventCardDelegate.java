/*
 * Draws an event card row in a list. Two functions passed in decide which positions this delegate
 * serves and pull the card out of the list, so one list can mix cards with other rows. Click
 * listeners are attached once per holder in onCreateViewHolder and read the listener fields when
 * tapped. The bind step fills in the name, date range and venue, and shows the checkout button
 * only if a checkout listener is set at that moment.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.events.EventCard;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import java.util.List;
import java.util.Locale;

import rx.functions.Action1;
import rx.functions.Func2;

/**
 * An event's card in a list: its name, dates and venue. Primary cards stand out; a card offers
 * to check out once a checkout listener is set. The listeners get the row's position.
 */
public class EventCardDelegate extends AdapterDelegate<List<Object>> {
    private final Context context;
    private final boolean isPrimary;
    /**
     * Decides which positions are cards, so this delegate does not depend on the list's item
     * classes.
     */
    private final Func2<List<Object>, Integer, Boolean> isForPosition;
    /**
     * Pulls the card out of the list; it is called only for positions isForPosition accepted.
     */
    private final Func2<List<Object>, Integer, EventCard> cardAt;
    /**
     * Formats a date as the day, an abbreviated month and a four-digit year in the default locale.
     */
    private final DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.getDefault());
    private Action1<Integer> clickListener;
    private Action1<Integer> checkoutClickListener;

    public EventCardDelegate(Context context, boolean isPrimary,
                             Func2<List<Object>, Integer, Boolean> isForPosition,
                             Func2<List<Object>, Integer, EventCard> cardAt) {
        this.context = context;
        this.isPrimary = isPrimary;
        this.isForPosition = isForPosition;
        this.cardAt = cardAt;
    }

    public void setClickListener(Action1<Integer> clickListener) {
        this.clickListener = clickListener;
    }

    public void setCheckoutClickListener(Action1<Integer> checkoutClickListener) {
        this.checkoutClickListener = checkoutClickListener;
    }

    @Override
    protected boolean isForViewType(List<Object> items, int position) {
        return isForPosition.call(items, position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        CardViewHolder holder = new CardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_event_card, parent, false));
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                // getAdapterPosition reports where the holder is now, which stays correct after
                // rows move without a rebind.
                clickListener.call(holder.getAdapterPosition());
            }
        });
        holder.checkoutButton.setOnClickListener(v -> {
            if (checkoutClickListener != null) {
                checkoutClickListener.call(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    protected void onBindViewHolder(List<Object> items, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        CardViewHolder holder = (CardViewHolder) viewHolder;
        EventCard card = cardAt.call(items, position);
        holder.nameView.setText(card.name);
        // Primary cards get a 20 sp name and the others 16 sp; this is set on every bind because
        // holders are reused across both kinds.
        holder.nameView.setTextSize(isPrimary ? 20 : 16);
        holder.datesView.setText(formatDates(card.startDate(), card.endDate()));
        holder.venueView.setText(card.venue());
        // The button shows only if a checkout listener exists when the row is bound; setting one
        // later changes no rows until they rebind.
        holder.checkoutButton.setVisibility(checkoutClickListener != null ? View.VISIBLE : View.GONE);
    }

    /**
     * A missing start gives an empty string. A missing end, or an end equal to the start, gives
     * one date. Otherwise both dates are joined by an en dash.
     */
    String formatDates(LocalDate start, LocalDate end) {
        if (start == null) {
            return "";
        }
        return end == null || end.equals(start) ? dateFormatter.format(start)
                : dateFormatter.format(start) + " – " + dateFormatter.format(end);
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView datesView;
        final TextView venueView;
        final View checkoutButton;

        CardViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.event_name);
            datesView = (TextView) itemView.findViewById(R.id.event_dates);
            venueView = (TextView) itemView.findViewById(R.id.event_venue);
            checkoutButton = itemView.findViewById(R.id.checkout_button);
        }
    }
}
