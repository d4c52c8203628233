/*
 * Lists the attendees who liked one timeline post or photo thread, with the viewer's own attendee
 * first and the rest sorted by badge name. A PublishSubject of refresh requests drives a shared,
 * replayed fetch of the thread. That fetch feeds three things: the title's like count, an
 * options-menu refresh and the list itself. The count and menu subscriptions live until onDestroy,
 * while the list and pull-to-refresh subscriptions are tied to the view. Swiping to refresh pushes
 * into the subject, which refetches the thread and cancels any fetch still in flight.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.AttendeeAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class LikesListFragment extends BaseAppFragment implements  AppStageInjectable {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Inject
    FollowBookmarkController followBookmarkController;

    @Inject
    MyAttendeeDataset attendeeDataset;

    @Inject SocialProvider socialProvider;

    @Inject
    FlowUtils flowUtils;

    @Inject
    HubSettingsReactiveDataset hubSettingsDataset;

    /**
     * The fetch reads these when it runs, and it starts as soon as onCreate subscribes, so they
     * must be set before onCreate.
     */
    String threadId;
    boolean showPhotos;
    /**
     * Starts at 0, so the first title set in onCreate reads as zero likes until a fetch finishes.
     */
    int likesCount;
    
    private AttendeeAdapter mAttendeeAdapter;
    private Observable<List<Attendee>> mLikedAttendeeObservable;

    /**
     * Each onNext triggers a new thread fetch through switchMap; the startWith inside onCreate
     * supplies the first fetch without any push.
     */
    rx.subjects.PublishSubject<Void> updates = rx.subjects.PublishSubject.create();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_likes_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        mAttendeeAdapter = new AttendeeAdapter(getBaseActivity(), followBookmarkController, false);
        mAttendeeAdapter.setOnItemClickListener(attendee ->
                getBaseActivity().switchContent(new AttendeeProfileFragmentBuilder(attendee.id).build()));

        getBaseActivity().setupTitle(this);

        // reloads the thread on every update request and maps it to the visible likers
        Observable<List<Attendee>> likers = this.updates
                .startWith(Observable.just((Void)null))
                .switchMap(ignored -> (showPhotos
                        ? socialProvider.fetchTimelinePhotoThread(threadId)
                        : socialProvider.fetchTimelinePostThread(threadId))
                        .flatMap(details -> Observable.from(details.likes)
                                .filter(like -> !like.hidden.status())
                                .map(like -> like.owner)
                                .toList()))
                .replay(1)
                .refCount();

        // Shared by both combineLatest calls below. Neither emits anything until this source and
        // the likers have each emitted at least once.
        Observable<Attendee> myAttendeeUpdates = attendeeDataset.getUpdates();

        // own attendee first, the rest sorted by badge name
        mLikedAttendeeObservable = Observable.combineLatest(myAttendeeUpdates, likers,
                (myAttendee, likes) -> Observable.from(likes)
                        .filter(attendee -> !attendee.isBanned)
                        .toSortedList((first, second) -> myAttendee != null && first.id.equals(myAttendee.id) ? -1
                                : myAttendee != null && second.id.equals(myAttendee.id) ? 1
                                : first.badge.attrs.name.compareTo(second.badge.attrs.name)))
                .flatMap(rx.internal.util.UtilityFunctions.identity());

        // Every emission, whatever its value, invalidates the options menu and refreshes the title
        // in the subscriber below.
        Observable<Boolean> likedObservable = Observable.combineLatest(likers, myAttendeeUpdates,
                (likes, myAttendee) -> myAttendee != null && likes.contains(myAttendee.id));

        // This subscription keeps the shared fetch alive until onDestroy. Because of replay(1), a
        // view created later still gets the latest likers at once without refetching.
        unsubscribeOnDestroy(likers.observeOn(AndroidSchedulers.mainThread())
                .subscribe(likes -> {
                    // Counted after hidden likes are removed but before banned attendees are
                    // filtered out, so the title can count people the list does not show.
                    likesCount = likes.size();
                    getBaseActivity().setupTitle(this);
                }, error -> timber.log.Timber.e(error, "error settings likes count")));

        unsubscribeOnDestroy(likedObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(isLiked -> {
                    getBaseActivity().supportInvalidateOptionsMenu();
                    getBaseActivity().setupTitle(this);
                }, error -> timber.log.Timber.e(error, "error checking isLiked")));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAttendeeAdapter);
        mRecyclerView.addItemDecoration(
                new TwoWayDividerDecoration(getActivity(),
                        R.drawable.divider_guide_section_header, 1, R.drawable.divider_guide_list));

        // Any emitted list, including an empty one, stops the refresh spinner; so does an error below.
        Observable<List<Attendee>> listObservable = mLikedAttendeeObservable.observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> mSwipeRefreshLayout.setRefreshing(false));

        // The adapter's data is replaced wholesale on each emission. The error handler stops the
        // spinner, but this subscription ends and no longer updates the list after an error.
        unsubscribeOnDestroyView(listObservable.subscribe(mAttendeeAdapter::swap,
                error -> mSwipeRefreshLayout.setRefreshing(false)));

        // Pushing into updates refetches the thread. The hub settings update runs alongside it and
        // its result is ignored.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            updates.onNext((Void) null);
            unsubscribeOnDestroyView(hubSettingsDataset.update().subscribe(RxUtils.nop()));
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.appearance_light_blue,
                R.color.appearance_green,
                R.color.appearance_yellow,
                R.color.appearance_red);
    }

    @Override
    public String getTitle(Context context) {
        // likesCount both picks the plural form and fills the format argument, e.g. 1 gives the
        // singular string.
        return context.getResources().getQuantityString(R.plurals.likes, likesCount, likesCount);
    }

    @Override public void injectMembers(AppStageComponent injector) {
        injector.inject(this);
    }
}
