/*
 * Shows a post's photos full screen in a ViewPager, one zoomable image per page. newInstance puts
 * the post id, title and URL list into the arguments. onViewCreated wires the layout's own
 * toolbar, hides the social actions, turns the URLs into Uris for PhotoPagerAdapter and reports
 * the view to KeenHelper. Each page starts its load through ImageLoadAction, which is given the
 * page's error view, progress view and image view, plus one CompositeSubscription shared by all
 * pages.
 */
package com.brivivel.android.app.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.widget.CustomToolbarTitle;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.yheriatovych.reductor.Cursor;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * A post's photos, one a page, to zoom into; a page that failed to load retries when tapped.
 */
public class PhotoDetailsFragment extends BaseAppFragment implements AppStageInjectable {
    private static final String PARAM_ID = "PhotoDetailsFragment.PARAM_ID";
    private static final String PARAM_TITLE = "PhotoDetailsFragment.PARAM_TITLE";
    private static final String PARAM_PHOTOS = "PhotoDetailsFragment.PARAM_PHOTOS";

    KeenHelper mKeenHelper;
    SocialProvider mSocialProvider;
    MyAttendeeDataset mMyAttendeeDataset;
    Cursor<AppSettings.State> appSettingsCursor;
    LocalTimelineManager mLocalTimelineManager;

    ViewPager mViewPager;
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    CustomToolbarTitle toolbarTitle;
    View socialActionsView;

    /**
     * photoUrls must not be null, because onViewCreated iterates it without a check.
     */
    public static PhotoDetailsFragment newInstance(String postId, String title, ArrayList<String> photoUrls) {
        Bundle args = new Bundle();
        args.putString(PARAM_ID, postId);
        args.putString(PARAM_TITLE, title);
        args.putStringArrayList(PARAM_PHOTOS, photoUrls);
        PhotoDetailsFragment fragment = new PhotoDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo_details;
    }

    @Override
    protected boolean isToolbarEnabled() {
        // The fragment relies on the layout's own toolbar, whose navigation arrow calls
        // onBackPressed.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        toolbarTitle.setText(getArguments().getString(PARAM_TITLE));
        socialActionsView.setVisibility(View.GONE);
        // The Uris keep the order of the argument list, so a page's index equals its position in
        // photoUrls.
        List<Uri> photos = new ArrayList<>();
        for (String url : getArguments().getStringArrayList(PARAM_PHOTOS)) {
            photos.add(Uri.parse(url));
        }
        mViewPager.setAdapter(new PhotoPagerAdapter(photos));
        String id = getArguments().getString(PARAM_ID);
        // The post id is passed as both of the middle id arguments.
        mKeenHelper.reportObjectDetails(null, "photo", id, id, "object");
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    /**
     * ViewPager builds pages lazily. Each key returned is the page view itself, which
     * isViewFromObject compares by identity.
     */
    class PhotoPagerAdapter extends PagerAdapter {
        private final List<Uri> photos;
        /**
         * Shared by every page's load and registered for unsubscription when the fragment's view
         * is destroyed, so loads do not outlive the view.
         */
        private final CompositeSubscription subscriptions = new CompositeSubscription();

        PhotoPagerAdapter(List<Uri> photos) {
            this.photos = photos;
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_photo_page, container, false);
            // The page must be attached here, because PagerAdapter expects instantiateItem to add
            // its own view to the container.
            container.addView(page);
            new ImageLoadAction(this, page, page.findViewById(R.id.photo_error),
                    (MaterialProgressView) page.findViewById(R.id.progress), subscriptions,
                    (SubsamplingScaleImageView) page.findViewById(R.id.photo), photos.get(position)).call();
            unsubscribeOnDestroyView(subscriptions);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object page) {
            // Removing the view here pairs with the addView in instantiateItem. The page's load
            // stays in the shared subscriptions until the fragment's view is destroyed.
            container.removeView((View) page);
        }

        @Override
        public boolean isViewFromObject(View view, Object page) {
            return view == page;
        }
    }
}
