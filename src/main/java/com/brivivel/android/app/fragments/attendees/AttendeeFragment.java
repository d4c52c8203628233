/*
 * Shows the attendee list as the view side of AttendeesPresenter. The presenter is injected
 * through the stage component, attached in onStart and detached in onStop, and it pushes list
 * data, loading state, errors, sort dialogs and login actions back through the View methods.
 * onViewCreated builds the adapter and RecyclerView decorations, ties a sticky section header to
 * the scroll position and installs swipe-to-refresh. Static helpers let separate handler objects,
 * created with this fragment, route item clicks, refreshes and sort choices back into that
 * instance. The open sort dialog is kept in a field so the selection helper can read the chosen
 * item and dismiss it.
 */
package com.brivivel.android.app.fragments.attendees;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.AttendeeAdapter;
import com.brivivel.android.app.adapters.SingleChoiceTextViewAdapter;
import com.brivivel.android.app.adapters.attendee.AttendeeSorting;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.mvp.attendees.AttendeesPresenter;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.decorators.BottomItemSpaceDecoration;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

import java.util.List;

import javax.inject.Inject;

public class AttendeeFragment extends BaseAppFragment implements AttendeesPresenter.View, AppStageInjectable {

    /**
     * Filled by injectMembers; every UI callback below goes through it, so injection must happen
     * before the fragment starts.
     */
    @Inject AttendeesPresenter presenter;

    @BindView(R.id.swipe_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.empty_container) View mEmptyContainer;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.sticky_header_layout) StickyHeaderLayout mStickyHeaderLayout;
    @BindView(R.id.error_layout) ViewGroup errorLayout;
    @BindView(R.id.progress_wheel) MaterialProgressView progressLayout;

    @Inject FollowBookmarkController bookmarkController;
    /**
     * Created in onViewCreated, so onStart and showAttendeeList expect the view to exist before
     * they run.
     */
    AttendeeAdapter mAttendeeAdapter;

    /**
     * Set by showSortByDialog and read by onSortingSelected; it stays null until the first dialog
     * is shown.
     */
    com.afollestad.materialdialogs.MaterialDialog sortByDialog;

    public static AttendeeFragment newInstance() {
        return new AttendeeFragment();
    }

    @Override
    public void injectMembers(AppStageComponent stageComponent) {
        stageComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attendee_list;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Once attached, the presenter can call back into this view; detachView in onStop ends
        // that window.
        presenter.attachView(this);

        // Redraws every row from the adapter's current data each time the fragment starts again.
        mAttendeeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStop() {
        // Detaching before super.onStop stops the presenter from pushing into views while the
        // fragment is stopping.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAttendeeAdapter = new AttendeeAdapter(getBaseActivity(), bookmarkController);
        mAttendeeAdapter.setOnItemClickListener(AttendeeItemClickHandler.create(this));

        // The spinner shows from creation until the presenter calls setReloading with reloading
        // false.
        mSwipeRefreshLayout.setRefreshing(true);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new BottomItemSpaceDecoration(Utils.dipToPixels(getActivity(), 90)));
        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(
                getActivity(), R.drawable.divider_guide_section_header, 1, R.drawable.divider_attendee_list)
        );
        mRecyclerView.setBackgroundColor(Color.WHITE);
        mRecyclerView.setAdapter(mAttendeeAdapter);

        // The header is inflated with attachToRoot false and then added explicitly, so it is added
        // to the sticky container exactly once.
        final ViewGroup stickyLayout = (ViewGroup) mStickyHeaderLayout.findViewById(R.id.sticky_content);
        stickyLayout.addView(LayoutInflater.from(getContext())
                .inflate(R.layout.adapter_item_section_header, stickyLayout, false));
        // The same LinearLayoutManager set above, fetched again for use inside the scroll
        // listener.
        final LinearLayoutManager lm = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reports the first visible adapter position on every scroll step so the sticky
                // header layout can follow the list.
                mStickyHeaderLayout.onScrolled(lm.findFirstVisibleItemPosition());
            }
        });

        // The refresh spinner scales as it appears and comes to rest 64dp from the top.
        mSwipeRefreshLayout.setProgressViewOffset(true, 0, Utils.dipToPixels(getBaseActivity(), 64));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.appearance_light_blue,
                R.color.appearance_green, R.color.appearance_yellow, R.color.appearance_red);
        mSwipeRefreshLayout.setOnRefreshListener(AttendeeRefreshHandler.create(this));
    }

    // called from the list item click handler
    static void openAttendeeProfile(AttendeeFragment fragment, Attendee attendee) {
        // Opens the profile by attendee id, replacing the current content in the hosting activity.
        fragment.getBaseActivity().switchContent(AttendeeProfileFragmentBuilder.newAttendeeProfileFragment(attendee.id));
    }

    // called from the swipe refresh handler
    static void refreshAttendees(AttendeeFragment fragment) {
        fragment.presenter.refresh();
    }

    @Override
    public void showAttendeeList(List<Attendee> items, AttendeeSorting sorting,
                                 boolean companyHidden, boolean positionHidden) {
        // Null and empty lists are treated alike: the list and sticky header are hidden and the
        // empty view shown, while the adapter keeps whatever items it held before.
        if (items == null || items.isEmpty()) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mStickyHeaderLayout.setVisibility(View.GONE);
            mEmptyContainer.setVisibility(View.VISIBLE);
        } else {
            // The flags are inverted here, e.g. positionHidden true gives showPosition(false).
            mAttendeeAdapter.showPosition(!positionHidden);
            mAttendeeAdapter.showCompany(!companyHidden);
            mAttendeeAdapter.setSorting(sorting);
            mAttendeeAdapter.setItems(items);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            // The sticky header is hidden for RATING sorting and shown for every other sorting.
            mStickyHeaderLayout.setVisibility(sorting == AttendeeSorting.RATING ? View.GONE : View.VISIBLE);
            mEmptyContainer.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.sign_up_button)
    public void onSignUpClick() {
        presenter.onSignupClicked();
    }

    @Override
    public void showSortByDialog(List<AttendeeSorting> sortingArray, AttendeeSorting sorting) {
        // indexOf gives -1 when the current sorting is not in the list; the preselection then
        // falls back to the first entry, index 0.
        int index = sortingArray.indexOf(sorting);
        if (index == -1) index = 0;
        // The custom adapter gets the sorting options, a label function, the selection handler and
        // the preselected index; the built dialog is kept so onSortingSelected can reach it.
        sortByDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(getActivity())
                .title(R.string.sort_by)
                .items(R.array.attendee_sort_by_array)
                .adapter(new SingleChoiceTextViewAdapter(sortingArray, SortingLabelFunction.create(this),
                        SortDialogSelectionHandler.create(this), index), null)
                .show();
    }

    // applies the sorting picked in the sort dialog and closes it
    static void onSortingSelected(AttendeeFragment fragment, int position) {
        // Needs sortByDialog to be showing and position to be valid in its adapter; the item is
        // read from the dialog's own adapter rather than from the list passed to showSortByDialog.
        AttendeeSorting item = (AttendeeSorting) ((SingleChoiceTextViewAdapter) fragment.sortByDialog.getRecyclerView().getAdapter())
                .getItem(position);
        fragment.presenter.onAttendeeSortingChanged(item);
        fragment.sortByDialog.dismiss();
    }

    static String getSortingLabel(AttendeeFragment fragment, AttendeeSorting sorting) {
        // The label comes from the string resource stored on the sorting value.
        return fragment.getString(sorting.stringResId);
    }

    public static final int LOAD_MORE_TRESHOLD = 20;


    @Override
    public void setReloading(boolean reloading, boolean hasItems) {
        // hide progress view, if list isnt empty
        final boolean progress = reloading && !hasItems;
        // The full-screen wheel appears only when reloading with an empty list; e.g. reloading
        // true with hasItems true hides the wheel while the swipe spinner still turns.
        progressLayout.setVisibility(progress ? View.VISIBLE : View.GONE);
        mSwipeRefreshLayout.setRefreshing(reloading);
    }

    @Override
    public void setLoadingMore(boolean loading) {
    }

    @Override
    public void handleLoginAction(FlowUtils.LoginAction action) {
        // FlowUtils maps the login action to a fragment, which then replaces the current content.
        getBaseActivity().switchContent(FlowUtils.resolveLoginAction(action));
    }

    @Override
    public void showError(boolean show) {
        errorLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.retry)
    void onRetry() {
        // Retry uses the same presenter refresh as swipe-to-refresh.
        presenter.refresh();
    }

    public void sortButtonClicked() {
        presenter.sortByClicked();
    }
}
