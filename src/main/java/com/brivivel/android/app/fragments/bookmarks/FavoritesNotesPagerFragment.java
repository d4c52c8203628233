/*
 * Hosts two pages, favorites and notes, with tab buttons whose selected state follows the pager.
 * On view creation it requests the event's attendees, using an empty list on error, and calls the
 * briefcase sync. Once the attendees arrive, showPages puts a feature built from them in front of
 * the bookmarkable features, installs the page adapter and keeps two count labels updated from the
 * briefcase stream. The static methods hold the matching and counting logic; FavoritesFragment
 * also uses find.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.StreamResponse;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeesConfig;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.bookmarks.BookmarkBriefcase;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;
import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.FakeAttendeeFeature;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.utils.AppStageInjectable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The user's favorites and notes in the open event, a page each, with their counts on the tabs;
 * opening it syncs the briefcases with the server.
 */
public class FavoritesNotesPagerFragment extends BaseAppFragment implements AppStageInjectable {
    BriefcaseHelper briefcaseHelper;
    RpcApi rpcApi;
    /**
     * Loaded from the config in injectMembers, extended by showPages, and read by the child pages
     * through this same field.
     */
    List<BookmarkableFeature> features;
    ViewPager pager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favorites_notes_pager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pager = (ViewPager) view.findViewById(R.id.view_pager);
        view.findViewById(R.id.favorites_tab).setOnClickListener(FavoritesTabListener.create(this));
        view.findViewById(R.id.notes_tab).setOnClickListener(NotesTabListener.create(this));
        // Sets the tab state for page 0 before any page change is reported.
        select(view, 0);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(view, position);
            }
        });
        // onErrorReturn turns a failed request into an empty attendee list, so the pages still
        // appear.
        addSubscription(rpcApi.attendeesInitialConfig(AttendeesConfig.search(null))
                .map(StreamResponse::items)
                .onErrorReturn(error -> Collections.emptyList())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(attendees -> showPages(view, attendees)));
        briefcaseHelper.sync();
    }

    /**
     * The pages and counts, once the event's attendees are there to be among the favorites.
     */
    void showPages(View view, List<Attendee> attendees) {
        // Index 0 puts the attendee feature first, both in the favorites sections and in find's
        // search order.
        features.add(0, new FakeAttendeeFeature(attendees, null, getContext()));
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                // Position 1 gets the parameter true and becomes the notes page; position 0
                // becomes the favorites page.
                return ContentSwitcherCompat.asFragment(position == 1, FavoritesFragment.class);
            }
        });
        // Observed on the main thread because both consumers set TextView text.
        Observable<List<Briefcase>> briefcases = briefcaseHelper.getBriefcaseObservable()
                .observeOn(AndroidSchedulers.mainThread());
        // reduce builds one set of every bookmarkable item id, including the attendees. flatMap
        // then maps each briefcase list to the favorites count for that set. The set is fixed once
        // showPages has run.
        addSubscription(Observable.from(features).reduce(new HashSet<String>(), FeatureSetReducer.getInstance())
                .flatMap(FavoritesCountsMapper.create(briefcases))
                .subscribe(CountTextConsumer.create((TextView) view.findViewById(R.id.favorites_count))));
        addSubscription(briefcases.map(NotesCountMapper.create(this))
                .subscribe(CountTextConsumer.create((TextView) view.findViewById(R.id.notes_count))));
    }

    /**
     * Marks the tab and its count as selected for the current page; any page other than 0 or 1
     * leaves all four unselected.
     */
    static void select(View view, int page) {
        view.findViewById(R.id.favorites_tab).setSelected(page == 0);
        view.findViewById(R.id.favorites_count).setSelected(page == 0);
        view.findViewById(R.id.notes_tab).setSelected(page == 1);
        view.findViewById(R.id.notes_count).setSelected(page == 1);
    }

    static Object hasItems(FeatureBriefcaseGroup group) {
        return !group.items.isEmpty();
    }

    static void showFavorites(FavoritesNotesPagerFragment fragment, View tab) {
        fragment.pager.setCurrentItem(0);
    }

    /**
     * Counts only the notes that notes() keeps, that is, non-empty notes whose target is a known
     * item.
     */
    static Object countNotes(FavoritesNotesPagerFragment fragment, List briefcases) {
        return ((List) notes(fragment.features, fragment.getContext(), briefcases)).size();
    }

    static void showNotes(FavoritesNotesPagerFragment fragment, View tab) {
        fragment.pager.setCurrentItem(1);
    }

    /**
     * True only when the bookmark is still set and points at id; an unset bookmark for the same id
     * gives false.
     */
    static Object isBookmarked(String id, BookmarkBriefcase bookmark) {
        return bookmark.bookmarked && id.equals(bookmark.targetId);
    }

    /**
     * The result keeps the order of briefcases. For example, with notes for items A ("hi") and B
     * ("") and for an unknown id C ("x"), only the pair (A, note) is returned.
     */
    static Object notes(List features, Context context, List briefcases) {
        List<Pair<Object, NoteBriefcase>> notes = new ArrayList<>();
        for (Object briefcase : briefcases) {
            if (briefcase instanceof NoteBriefcase && !((NoteBriefcase) briefcase).text.isEmpty()) {
                Identifiable item = find(features, (String) NoteTargetIdMapper.getInstance().call(briefcase));
                if (item != null) {
                    notes.add(Pair.create(item, (NoteBriefcase) briefcase));
                }
            }
        }
        return notes;
    }

    /**
     * The item of the features with the id, or null.
     */
    static Identifiable find(List<BookmarkableFeature> features, String id) {
        // The first match wins, searching features in order and then their items, so with the
        // attendee feature at index 0 an attendee hides any later item that has the same id.
        for (BookmarkableFeature feature : features) {
            for (Identifiable item : feature.getBookmarkableItems()) {
                if (item.getId().equals(id)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Used as the reduce accumulator: it adds this feature's ids to the given set and returns that
     * same set.
     */
    static Object addIds(Set ids, BookmarkableFeature feature) {
        for (Identifiable item : feature.getBookmarkableItems()) {
            ids.add(item.getId());
        }
        return ids;
    }

    static Object favoritesCounts(Observable briefcases, Set ids) {
        return briefcases.map(FavoritesCounter.create(ids));
    }

    /**
     * Each briefcase counts on its own, so duplicates add up. For example, with ids {A}, the
     * briefcases bookmark A (set), bookmark A (unset), bookmark Z (set) and a note on A give 1.
     */
    static Object countFavorites(Set ids, List briefcases) {
        int count = 0;
        for (Object briefcase : briefcases) {
            if (briefcase instanceof BookmarkBriefcase && ((BookmarkBriefcase) briefcase).bookmarked
                    && ids.contains(((BookmarkBriefcase) briefcase).targetId)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Items keep the feature's order. An item is added once for each briefcase BookmarkMatcher
     * accepts, so two matching briefcases add it twice.
     */
    static Object group(List briefcases, BookmarkableFeature feature) {
        List<Identifiable> items = new ArrayList<>();
        for (Identifiable item : feature.getBookmarkableItems()) {
            for (Object briefcase : briefcases) {
                if (briefcase instanceof BookmarkBriefcase && (Boolean) BookmarkMatcher.create(item.getId()).call(briefcase)) {
                    items.add(item);
                }
            }
        }
        return new FeatureBriefcaseGroup((Feature) feature, items);
    }

    static void showFavorites(FavoritesNotesPagerFragment fragment, FeatureBriefcaseGroup group) {
        fragment.pager.setCurrentItem(0);
    }

    static Object isPositive(Integer count) {
        return count > 0;
    }

    /**
     * The localized favorites string, a space and the count; notesTitle builds its text the same
     * way.
     */
    static Object favoritesTitle(Context context, Integer count) {
        return context.getString(R.string.favorites) + " " + count;
    }

    static Object sum(Integer count, FeatureBriefcaseGroup group) {
        return count + group.items.size();
    }

    static Object notesTitle(Context context, Integer count) {
        return context.getString(R.string.notes) + " " + count;
    }

    static void setCount(TextView view, Integer count) {
        view.setText(String.valueOf(count));
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        briefcaseHelper = component.briefcaseHelper();
        rpcApi = component.rpcApi();
        // Needs a loaded app config when injection runs, because appConfig() is dereferenced
        // directly here.
        features = component.appConfigsCursor().getState().appConfig().data.getFeaturesByClass(BookmarkableFeature.class);
    }
}
