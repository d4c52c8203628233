/*
 * Shows the current event's timeline without the items the user hid. Each load zips the timeline
 * request for the configured event id with the first value of the user's attendee stream. It then
 * drops every item whose id has a stored ContentHideBriefcase and gives the rest, plus the
 * attendee id, to the adapter. Loads run on resume, on pull to refresh, and whenever the local
 * timeline manager reports an upload. Dependencies arrive through injectMembers, which
 * BaseAppFragment.onCreate calls before any view exists.
 */
package com.brivivel.android.app.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.timeline.BaseSocialContentAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.camera.PhotoCameraFragment;
import com.brivivel.android.app.fragments.create_post.SendMessageFragment;
import com.brivivel.android.app.model.briefcase.ContentHideBriefcase;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.yheriatovych.reductor.Cursor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The opened event's timeline: its posts and photos, newest first, without those the user hid
 * for themselves. Pull to reload; the buttons write a new post or take a photo for one.
 */
public class TimelineFragment extends BaseAppFragment implements BaseSocialContentAdapter.SocialAdapterContainer,
        AppStageInjectable {
    /**
     * Set by injectMembers during onCreate and null before then.
     */
    SocialProvider socialProvider;
    MyAttendeeDataset myAttendeeDataset;
    BriefcaseHelper briefcaseHelper;
    LocalTimelineManager localTimelineManager;
    Cursor<AppConfigs.State> configCursor;
    private BaseSocialContentAdapter adapter;
    /**
     * Assigned in onViewCreated. reload touches it first, so reload must not run before the view
     * exists.
     */
    private SwipeRefreshLayout swipeLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_timeline;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new BaseSocialContentAdapter(this, socialProvider);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        // Pull to refresh just reruns reload. The spinner it shows is turned off by whichever
        // branch of the load finishes.
        swipeLayout.setOnRefreshListener(this::reload);
        view.findViewById(R.id.fab).setOnClickListener(v ->
                getBaseActivity().switchContent(SendMessageFragment.newInstance((Uri) null)));
        view.findViewById(R.id.photo_fab).setOnClickListener(v -> getBaseActivity().switchContent(new PhotoCameraFragment()));
        // Tied to the view through addSubscription, so the listener ends in onDestroyView. Every
        // upload event, not just the first, triggers a full reload.
        addSubscription(localTimelineManager.getUploads().observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploaded -> reload()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also picks up posts made on the compose or camera screens this
        // fragment switched to.
        reload();
    }

    @Override
    public void reload() {
        swipeLayout.setRefreshing(true);
        // zip emits only once both sources have produced a value, and first() limits the attendee
        // stream to one value, so one pair is made per load. The event id is read from the config
        // state at call time, so a changed config applies on the next reload.
        addSubscription(Observable.zip(socialProvider.timeline(configCursor.getState().appConfig().data.id),
                myAttendeeDataset.getUpdates().first(), Pair::create)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> {
                    swipeLayout.setRefreshing(false);
                    // The hidden set is rebuilt from stored briefcases on each load, so hides
                    // saved since the last load apply. Example: items a, b, c with a briefcase for
                    // b give the adapter a, c in their original order.
                    Set<String> hidden = new HashSet<>();
                    briefcaseHelper.forEach(ContentHideBriefcase.class, briefcase -> hidden.add(briefcase.contentId));
                    List<AbstractTimeLineContentItem> items = new ArrayList<>();
                    for (AbstractTimeLineContentItem item : loaded.first.items()) {
                        if (!hidden.contains(item.id)) {
                            items.add(item);
                        }
                    }
                    // With no attendee value, the adapter gets a null id instead of failing.
                    adapter.setItems(items, loaded.second == null ? null : loaded.second.id);
                }, error -> {
                    swipeLayout.setRefreshing(false);
                    // A failure of either source ends here, with the generic unknown_error text as
                    // the fallback message.
                    Utils.userError(getActivity(), error, getString(R.string.unknown_error), "timeline error");
                }));
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        socialProvider = component.socialProvider();
        myAttendeeDataset = component.myAttendeeDataset();
        briefcaseHelper = component.briefcaseHelper();
        localTimelineManager = component.localTimelineManager();
        configCursor = component.appConfigsCursor();
    }
}
