/*
 * Runs a text search across attendees and the app's configured features, returning one flat list
 * of section headers and matching items. newSearch asks the RPC API for matching attendees and
 * wraps them in a FakeAttendeeFeature. On the computation scheduler it then calls searchFeatures,
 * which appends matches from each searchable feature in a fixed type order. filterFeature applies
 * an optional caller-set predicate to each section. filterFeatureItems matches items by their own
 * text or, for grouped features, by group name. Both cursors are read during the search, so each
 * search uses the current config and hub settings.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.model.attendee.AttendeesConfig;
import com.brivivel.android.app.model.features.GroupedFeature;
import com.brivivel.android.app.model.features.SearchableFeature;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.FakeAttendeeFeature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.GroupedItem;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SearchEngine {

    /**
     * Position in this list is the display order of result sections, keyed by feature type.
     */
    static final List<String> featureOrder = Arrays.asList(
            "feature-people",
            "feature-schedule",
            "feature-speakers",
            "feature-sponsors",
            "feature-staff",
            "feature-companies",
            "feature-exhibitors",
            "feature-about",
            "feature-maps",
            "feature-news"
    );

    // Features not listed in featureOrder are sorted last.
    static final Comparator<Feature> featureComparator = Utils.compareBy(f -> {
        // Example: a feature-schedule feature gets key 1, while an unlisted type gets
        // Integer.MAX_VALUE and so follows feature-news at 9.
        int index = featureOrder.indexOf(f.type());
        return index == -1 ? Integer.MAX_VALUE : index;
    });

    private final RpcApi rpcApi;
    /**
     * Package-visible so AttendeeFeatureFunc can pass it on. It also supplies the uncategorized
     * string in filterFeatureItems.
     */
    final Context context;

    /**
     * Read at each search to get the app config whose features are searched.
     */
    final com.yheriatovych.reductor.Cursor<AppConfigs.State> configCursor;
    /**
     * Read by AttendeeFeatureFunc when it builds the attendee section.
     */
    final com.yheriatovych.reductor.Cursor<HubSettings> hubSettingsCursor;
    /**
     * Null means every feature passes. The constructor leaves it unset.
     */
    private Func1<Feature, Boolean> customFeatureFilter;

    public SearchEngine(Context context,
                        RpcApi rpcApi,
                        com.yheriatovych.reductor.Cursor<AppConfigs.State> configCursor,
                        com.yheriatovych.reductor.Cursor<HubSettings> hubSettingsCursor) {
        this.rpcApi = rpcApi;
        this.context = context;
        this.configCursor = configCursor;
        this.hubSettingsCursor = hubSettingsCursor;
    }

    /**
     * Passing null removes the filter.
     */
    public void setCustomFeatureFilter(Func1<Feature, Boolean> customFeatureFilter) {
        this.customFeatureFilter = customFeatureFilter;
    }

    public Observable<List<Object>> newSearch(final String searchString) {
        timber.log.Timber.d("Search %s", searchString);
        // The steps are: map the response to its items, give up after 10 seconds, turn any error
        // or timeout into an empty attendee list, wrap it, then search the features off the main
        // thread. A failed attendee lookup therefore still returns feature matches.
        return rpcApi.attendeesInitialConfig(AttendeesConfig.search(searchString))
                .map(StreamItemsFunc.get())
                .timeout(10L, TimeUnit.SECONDS)
                .onErrorReturn(EmptyListOnErrorFunc.get())
                .map(AttendeeFeatureFunc.of(this))
                .observeOn(Schedulers.computation())
                .flatMap(SearchFeaturesFunc.of(this, searchString));
    }

    // One result list per matching feature, attendees first, each non-empty list headed by the feature name.
    static Observable searchFeatures(SearchEngine engine, String query, FakeAttendeeFeature attendeeFeature) {
        // Sections are kept in insertion order and concatenated at the end, so attendees always
        // come before features.
        List<Observable> results = new LinkedList<>();
        // The attendee section is skipped when filtered out or empty, so its header never appears
        // alone.
        if (engine.filterFeature(attendeeFeature) && !attendeeFeature.attendees.isEmpty()) {
            List<Object> attendeeItems = new LinkedList<>();
            attendeeItems.add(attendeeFeature.name());
            attendeeItems.addAll(attendeeFeature.attendees);
            results.add(Observable.from(attendeeItems));
        }
        // The feature list is fetched lazily through FeatureListSupplier, with an empty list given
        // to Utils.nullSafe as the fallback.
        List features = Utils.nullSafe(FeatureListSupplier.of(engine.configCursor.getState().appConfig()), Collections.emptyList());
        // Collections.sort is stable, so features of the same type, and all unlisted types, keep
        // their config order.
        Collections.sort(features, featureComparator);
        for (Feature feature : (List<Feature>) features) {
            // Features that fail the filter or are not SearchableFeature add no section.
            if (engine.filterFeature(feature) && feature instanceof SearchableFeature) {
                List<Object> items = new LinkedList<>();
                if (feature instanceof ScheduleFeature) {
                    ScheduleFeature scheduleFeature = (ScheduleFeature) feature;
                    // Schedule matches are reordered by Utils.sortSessionsByDay before they are
                    // added.
                    items.addAll(Utils.sortSessionsByDay(engine.filterFeatureItems(scheduleFeature, scheduleFeature, query)));
                } else {
                    items.addAll(engine.filterFeatureItems(feature, (SearchableFeature) feature, query));
                }
                // The header goes in only for non-empty lists. An empty list is still added but
                // contributes nothing.
                if (!items.isEmpty()) {
                    items.add(0, feature.name());
                }
                results.add(Observable.from(items));
            }
        }
        // concat emits the sections one after another, and toList gathers them into one list.
        // Example: two attendees and one matching speaker give the attendee feature name, a1, a2,
        // the speaker feature name, then s1.
        return Observable.concat((List) results).toList();
    }

    final boolean filterFeature(Feature f) {
        return this.customFeatureFilter == null || this.customFeatureFilter.call(f);
    }

    /**
     * In searchFeatures, f and sf are the same object. f serves the GroupedFeature check and sf
     * supplies the items.
     */
    final <I extends SearchableItem> List<I> filterFeatureItems(Feature f, SearchableFeature<I> sf, String needle) {
        List<I> result = new LinkedList<>();
        // A feature with no items yields an empty result.
        for (I item : Utils.emptyIfNull(sf.getSearchableItems())) {
            if (Utils.match(needle, item)) {
                result.add(item);
            } else {
                // An item that misses on its own text can still match through its group name, but
                // only when the feature is grouped.
                if (f instanceof GroupedFeature) {
                    GroupedFeature gf = (GroupedFeature) f;
                    if (gf.isGrouped()) {
                        // In a grouped feature, items must be GroupedItem instances, or the cast
                        // throws.
                        String groupName = gf.getGroupName((GroupedItem) item);
                        // A blank group name is matched as the uncategorized string resource, so
                        // searching that word finds ungrouped items.
                        if (TextUtils.isEmpty(groupName)) {
                            groupName = context.getString(R.string.uncategorized);
                        }
                        if (Utils.match(needle, groupName)) {
                            result.add(item);
                        }
                    }
                }
            }
        }
        return result;
    }

}
