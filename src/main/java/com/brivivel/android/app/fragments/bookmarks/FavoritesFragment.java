/*
 * One page of FavoritesNotesPagerFragment, chosen by a Boolean parameter. Both modes map the
 * briefcase store's state to a list of briefcases. The notes mode feeds NotesMapper output into a
 * NotesAdapter. The favorites mode turns the briefcases into per-feature groups, zips each group
 * into a name, group and items triple, and flattens the triples into rows, each feature name
 * followed by its items. The features list is taken from the parent pager, so this fragment must
 * be that pager's child. The static methods take the fragment as an argument and hold the per-step
 * logic of refreshing, grouping and building rows.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.FavoritesAdapter;
import com.brivivel.android.app.adapters.NotesAdapter;
import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.Briefcases;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.bookmarks.BookmarkBriefcase;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;
import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Triple;
import com.brivivel.android.app.utils.Utils;
import com.yheriatovych.reductor.Store;
import com.yheriatovych.reductor.rx.RxStore;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * A page of FavoritesNotesPagerFragment: the bookmarked items of the event's features, or, with
 * true as its parameter, the notes. Pulling it syncs the briefcases with the server.
 */
public class FavoritesFragment extends BaseAppFragment implements ParametrizedFragment<Boolean>, AppStageInjectable {
    /**
     * Set in injectMembers along with briefcasesStore.
     */
    BriefcaseHelper briefcaseHelper;
    Store<Briefcases.State> briefcasesStore;
    /**
     * The parent's own list object, not a copy, so the attendee feature the parent inserts at
     * index 0 is part of it.
     */
    List<BookmarkableFeature> features;
    SwipeRefreshLayout swipeLayout;
    /**
     * A single list that is cleared and refilled on each emission, then handed to the adapter
     * again.
     */
    final List<Object> rows = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_likes_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent installs its page adapter only after adding the attendee feature, so this
        // page already sees that feature.
        features = ((FavoritesNotesPagerFragment) getParentFragment()).features;
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(FavoritesRefreshListener.create(this));
        RecyclerView list = (RecyclerView) view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        Observable<List<Briefcase>> briefcases = RxStore.asObservable(briefcasesStore).map(BriefcaseStateMapper.getInstance());
        // A null parameter fails this check, so a page created without a parameter shows
        // favorites.
        if (Boolean.TRUE.equals(getParams(this))) {
            // The second callback saves a NoteBriefcase with empty text for that note's target
            // locally; the parent's note count skips notes with empty text.
            NotesAdapter notes = new NotesAdapter(contentSwitcher()::open,
                    note -> briefcaseHelper.saveLocal(new NoteBriefcase(note.targetId, "")));
            list.setAdapter(notes);
            addSubscription(briefcases.map(NotesMapper.create(features, getContext()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(found -> notes.swap((List) found)));
            // Returns so that the favorites setup below never runs for the notes page.
            return;
        }
        FavoritesAdapter adapter = new FavoritesAdapter(getContext());
        adapter.setOnItemClickListener(contentSwitcher()::open);
        list.setAdapter(adapter);
        // switchMap drops an unfinished grouping of an older store state when a newer one arrives.
        addSubscription(briefcases.map(GroupsMapper.create(this))
                .switchMap(found -> {
                    Observable<FeatureBriefcaseGroup> groups = (Observable<FeatureBriefcaseGroup>) found;
                    // The three maps each subscribe to the same groups observable, and zip pairs
                    // their emissions by position, so each triple holds one group's name, the
                    // group itself and its items. toList gathers the triples into a single
                    // emission.
                    return Observable.zip(groups.map(group -> group.feature.name()), groups,
                            groups.map(group -> group.items), TripleCreator.getInstance()).toList();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(triples -> {
                    // Clearing first keeps rows from an older state from piling up.
                    rows.clear();
                    // Observable.from over a list with no scheduler emits synchronously, so rows
                    // is complete before swap is called.
                    Observable.from((List<Object>) triples).subscribe(RowsConsumer.create(this));
                    adapter.swap(rows);
                }));
    }

    static void refresh(FavoritesFragment fragment) {
        // Each sync result is mapped to false before it reaches RefreshingConsumer.
        fragment.addSubscription(fragment.briefcaseHelper.sync().map(synced -> false)
                .subscribe(RefreshingConsumer.create(fragment)));
    }

    static Object groups(FavoritesFragment fragment, List briefcases) {
        // Returned as Object; the favorites subscription casts it to an Observable of
        // FeatureBriefcaseGroup. One group is built per feature, and HasItemsFilter decides which
        // groups remain.
        return Observable.from(fragment.features).map(FeatureGroupMapper.create(briefcases)).filter(HasItemsFilter.getInstance());
    }

    static Object item(FavoritesFragment fragment, BookmarkBriefcase bookmark) {
        // Looks up the bookmarked item by its target id across all features; the result is null
        // when no feature has that id.
        return FavoritesNotesPagerFragment.find(fragment.features, bookmark.targetId);
    }

    static void addRows(FavoritesFragment fragment, Triple<String, FeatureBriefcaseGroup, List> section) {
        fragment.rows.add(section.first);
        // Sessions of a ScheduleFeature are sorted by day; the items of any other feature keep
        // their group order.
        fragment.rows.addAll(section.second.feature instanceof ScheduleFeature ? Utils.sortSessionsByDay(section.third) : section.third);
    }

    static Object briefcases(Briefcases.State state) {
        return state.briefcases();
    }

    static void setRefreshing(FavoritesFragment fragment, Boolean refreshing) {
        fragment.swipeLayout.setRefreshing(refreshing);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        briefcaseHelper = component.briefcaseHelper();
        briefcasesStore = component.briefcasesStore();
    }
}
