/*
 * Lists the speakers of one speakers feature in a RecyclerView with sticky section headers and a
 * fast scroller. onCreate builds the adapter, and onViewCreated adds decorations, the scroll
 * listener and the layout manager. bindList attaches the adapter on its first call, then regroups
 * the list on every call. prepareList chooses between a flat list and grouped sections, and
 * decides whether the fast scroller or a plain scrollbar is shown. A click reports the speaker and
 * opens its details screen, and onResume refreshes bookmark state and redraws the rows.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.SpeakersAdapter;
import com.brivivel.android.app.adapters.scrollviewprovider.CustomScrollerViewProvider;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.SearchableFeatureFragment;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.SpeakerParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.decorators.BottomItemSpaceDecoration;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;
import com.futuremind.recyclerviewfastscroll.FastScroller;

import java.util.List;

import javax.inject.Inject;

public class SpeakersFragment extends SearchableFeatureFragment<Speaker, SpeakersFeature> implements AppStageInjectable {
    /**
     * Injected before onCreate, where the adapter is built with it; onResume asks it to refresh
     * bookmarks.
     */
    @Inject
    FollowBookmarkController bookmarkController;

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.fastscroller)
    FastScroller fastScroller;

    private SpeakersAdapter mSpeakersAdapter;
    /**
     * Shared with the fast scroller; prepareList turns its bubble on or off for each grouping.
     */
    private CustomScrollerViewProvider scrollViewProvider = new CustomScrollerViewProvider();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bookmarkController must be injected by now.
        mSpeakersAdapter = new SpeakersAdapter(getActivity(), bookmarkController);
        mSpeakersAdapter.setOnItemClickListener(this::onSpeakerClick);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_feature_favoritable;
    }

    @Override
    protected int getScrollLayoutResId() {
        return R.layout.fastscroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // space below the last item
        mRecyclerView.addItemDecoration(
                new BottomItemSpaceDecoration(Utils.dipToPixels(getActivity(), 90)));

        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(getActivity(),
                R.drawable.divider_guide_section_header,
                1,
                R.drawable.divider_guide_list));

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll step lets the sticky header layout re-check which section header to
                // pin, using the adapter's data.
                mStickyHeaderLayout.doTheStickyThing(recyclerView, mSpeakersAdapter);
            }
        });

        // The layout manager and data observer come from base-class factories given this adapter.
        mRecyclerView.setLayoutManager(createLayoutManager(mRecyclerView, mSpeakersAdapter));
        mSpeakersAdapter.registerAdapterDataObserver(createDataObserver(mSpeakersAdapter));
    }

    @Override
    public void bindList(List<Speaker> list, SpeakersFeature feature) {
        // Checking for a missing adapter makes the attach and fast scroller hookup happen once,
        // while later binds only reload the data.
        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(mSpeakersAdapter);
            fastScroller.setRecyclerView(mRecyclerView);
            fastScroller.setViewProvider(scrollViewProvider);
        }

        prepareList(list, feature);
    }

    private void prepareList(List<Speaker> list, SpeakersFeature feature) {
        DataUtils.SortedData sortedList = DataUtils.groupSpeakers(getActivity(), list, feature);

        // A single group named MANUAL means no sectioning: the adapter gets that group's plain
        // list and the bubble is hidden. Any other result, including one non-MANUAL group, is
        // shown as sections with the bubble.
        if (sortedList.groups.size() == 1
                && sortedList.groups.get(0).equals("MANUAL")) {

            mSpeakersAdapter.setItems((List) sortedList.data.get(sortedList.groups.get(0)));
            scrollViewProvider.setBubbleVisibility(false);

        } else {
            mSpeakersAdapter.setItems(sortedList);
            scrollViewProvider.setBubbleVisibility(true);
        }

        // Fewer than 12 items in total use the normal scrollbar and hide the fast scroller; for
        // example, 11 speakers hide it, while 12 show it and disable the scrollbar.
        if (sortedList.getTotalItemsCount() < 12) {
            mRecyclerView.setVerticalScrollBarEnabled(true);
            fastScroller.setVisibility(View.GONE);

        } else {
            mRecyclerView.setVerticalScrollBarEnabled(false);
            fastScroller.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports the speaker with featureId in both feature positions, then opens the speaker details
     * screen with the speaker as params.
     */
    final void onSpeakerClick(Speaker speaker) {
        // report selection
        getBaseActivity().getKeenHelper()
                .reportObjectDetails(featureId, speaker.type, speaker.id, featureId, "feature");

        // navigate
        contentSwitcher().switchContent(ContentTypes.SPEAKER, SpeakerParams.create(speaker));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads bookmark state and redraws every row, so bookmark marks match it each time the
        // fragment resumes.
        bookmarkController.updateBookmarks();
        mSpeakersAdapter.notifyDataSetChanged();

    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
