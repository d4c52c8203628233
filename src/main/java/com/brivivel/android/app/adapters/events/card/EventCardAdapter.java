/*
 * Builds the rows of an event card from one event: a header row followed by a content row for the
 * location, the description and each of the card's features, each section included only if it has
 * content. setEvent rebuilds the row list and redraws; binding reads the event stored there. Each
 * feature row owns a presenter that loads the feature and calls back with the names to show. The
 * adapter keeps every feature holder it creates so that detachFeatures can detach all of their
 * presenters.
 */
package com.brivivel.android.app.adapters.events.card;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.mvp.events.EventFeaturePresenter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Func0;
import rx.functions.Func1;

/**
 * The sections of an event's card: its location, its description and a preview of each guide
 * feature it presents, every section under its title.
 */
public class EventCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Called once for each feature holder that is created, to get the presenter it will drive.
     */
    private final Func0<EventFeaturePresenter> featurePresenters;
    private final Action0 onLocationClick;
    private final List<EventCardItem> items = new ArrayList<>();
    /**
     * Holders are only ever added, so detachFeatures reaches every feature holder created,
     * including ones scrolled off screen.
     */
    private final List<FeatureViewHolder> featureHolders = new ArrayList<>();
    private Event event;

    public EventCardAdapter(Context context, Func0<EventFeaturePresenter> featurePresenters, Action0 onLocationClick) {
        this.context = context;
        this.featurePresenters = featurePresenters;
        this.onLocationClick = onLocationClick;
    }

    /**
     * The event must not be null, and its card is read again during binding, so binding shows the
     * card as it is at that time.
     */
    public void setEvent(Event event) {
        this.event = event;
        items.clear();
        if (!TextUtils.isEmpty(event.card().venue())) {
            add(EventCardSection.LOCATION);
        }
        if (!TextUtils.isEmpty(event.card().description)) {
            add(EventCardSection.DESCRIPTION);
        }
        List<Feature> features = event.card().features;
        // A null feature list adds no feature sections, and a feature's index becomes its
        // section's position.
        for (int i = 0; features != null && i < features.size(); i++) {
            add(EventCardSection.createFeatureSection(i, features.get(i).name(), EventCardItem.Type.FEATURE));
        }
        notifyDataSetChanged();
    }

    private void add(EventCardSection section) {
        // Every section contributes two rows, its header and then its content, so a card with a
        // venue, a description and two features has eight rows.
        items.add((EventCardItem) section.createSectionItem());
        items.add(new EventCardItem(section, section.getContentType(), section.getId()));
    }

    public void detachFeatures() {
        for (FeatureViewHolder holder : featureHolders) {
            holder.presenter.detachView();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the Type ordinal, and onCreateViewHolder turns it back into a Type with
        // values(), so the two stay consistent if the enum is reordered.
        return items.get(position).getType().ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (EventCardItem.Type.values()[viewType]) {
            case SECTION:
                // The header and location layouts must have a TextView as their root view, because
                // TextViewHolder casts the row itself.
                return new TextViewHolder(inflater.inflate(R.layout.adapter_item_section_header, parent, false));
            case LOCATION:
                TextViewHolder location = new TextViewHolder(inflater.inflate(R.layout.item_event_card_location, parent, false));
                // The click listener is set once per holder, since every location row does the
                // same thing.
                location.itemView.setOnClickListener(v -> onLocationClick.call());
                return location;
            case DESCRIPTION:
                return new DescriptionViewHolder(inflater.inflate(R.layout.item_event_card_description, parent, false));
            default:
                FeatureViewHolder holder = new FeatureViewHolder(inflater.inflate(R.layout.item_event_card_feature, parent, false),
                        featurePresenters.call());
                featureHolders.add(holder);
                return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventCardItem item = items.get(position);
        switch (item.getType()) {
            case SECTION:
                ((TextViewHolder) holder).textView.setText(item.getSection().getTitle(context));
                break;
            case LOCATION:
                ((TextViewHolder) holder).textView.setText(event.card().venue());
                break;
            case DESCRIPTION:
                ((DescriptionViewHolder) holder).bind(event.card().description);
                break;
            default:
                ((FeatureViewHolder) holder).show(event.card().features.get(item.getSectionId() - 2));
                break;
        }
    }

    static class TextViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        TextViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }
    }

    static class FeatureViewHolder extends RecyclerView.ViewHolder implements EventFeaturePresenter.View {
        final EventFeaturePresenter presenter;
        final TextView namesView;

        FeatureViewHolder(View itemView, EventFeaturePresenter presenter) {
            super(itemView);
            this.presenter = presenter;
            namesView = (TextView) itemView;
        }

        void show(Feature feature) {
            // Detaches before loading a new feature so that a recycled holder stops receiving
            // results for the feature it showed before.
            presenter.detachView();
            presenter.init(feature);
            presenter.attachView(this);
        }

        @Override
        public void onShowSpeakers(SpeakersFeature feature) {
            showNames(feature.speakers(), Speaker::getName);
        }

        @Override
        public void onShowSponsors(SponsorsFeature feature) {
            showNames(feature.sponsors(), sponsor -> sponsor.name);
        }

        @Override
        public void onShowExhibitors(ExhibitorsFeature feature) {
            showNames(feature.exhibitors(), exhibitor -> exhibitor.name);
        }

        /**
         * Shows one name per line; an empty list clears the text.
         */
        private <T> void showNames(List<T> items, Func1<T, String> name) {
            List<String> names = new ArrayList<>();
            for (T item : items) {
                names.add(name.call(item));
            }
            namesView.setText(TextUtils.join("\n", names));
        }

        @Override
        public void setAppColors(AppearanceSettings.Colors colors) {
            // The text takes the app's background colour.
            namesView.setTextColor(colors.background());
        }
    }
}
