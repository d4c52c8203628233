/*
 * Keeps a guide item's details screen in step with the current event config. onViewCreated
 * subscribes to the config cursor. On each non-null config, on the main thread, it asks the
 * subclass's loadItem for an ItemData and then rebuilds the screen in bindItem. The subclass's
 * hooks supply the subtitle, description, placeholder picture, contact values and files; a null or
 * empty value hides its row. The analytics report is sent only the first time an item is loaded.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.items.FileItem;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.timeline.TimeLineAgregator;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.controller.GuideActionFabController;
import com.brivivel.android.app.widget.controller.RatingPanelController;
import com.github.clans.fab.FloatingActionMenu;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.rx.RxStore;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The details of a guide item, kept up to date with the opened event's configuration: its
 * picture, name, subtitle and description, its contacts, files and places, and the action
 * button to bookmark it or write a note.
 */
public abstract class SocialDetailsFragment extends BaseAppFragment {
    @Inject
    KeenHelper keenHelper;
    @Inject
    SocialProvider socialProvider;
    @Inject
    FollowBookmarkController bookmarkController;
    @Inject
    GuideActionFabController guideActionFabController;
    @Inject
    RatingPanelController ratingPanelController;
    @Inject
    Cursor<AppConfigs.State> configCursor;
    @Inject
    TimeLineAgregator timeLineAgregator;

    /**
     * These three views are looked up in onViewCreated; bindItem and subclasses use them only
     * after that.
     */
    ViewGroup mSessionsLayout;
    FloatingActionMenu mMenuFab;
    ImageView mImageView;
    /**
     * Null until the first config arrives. The subscription uses that to send the analytics report
     * once, and bindItem reads places from it.
     */
    private ItemData<? extends Identifiable> itemData;

    /**
     * The result of loadItem: the item, the places attached to it, and the id and type of the
     * feature it was found in, which may be null.
     */
    public static class ItemData<T extends Identifiable> {
        final T item;
        final List<Place> places;
        final String parentFeatureId;
        final String parentFeatureType;

        private ItemData(T item, List<Place> places, String parentFeatureId, String parentFeatureType) {
            this.item = item;
            this.places = places;
            this.parentFeatureId = parentFeatureId;
            this.parentFeatureType = parentFeatureType;
        }

        public static <T extends Identifiable> ItemData<T> create(T item, List<Place> places,
                                                                  String parentFeatureId, String parentFeatureType) {
            return new ItemData<>(item, places, parentFeatureId, parentFeatureType);
        }
    }

    protected abstract Identifiable getItem();

    protected abstract ItemData<? extends Identifiable> loadItem(AppStageConfig appConfig);

    protected abstract List<FileItem> getFileItems(Identifiable item);

    protected abstract String getDescription(Identifiable item);

    protected abstract Drawable getPlaceholderDrawable(Identifiable item);

    protected abstract boolean isContactVisible();

    /**
     * Each of these optional hooks returns null by default, and null hides its row. A subtitle or
     * description goes through setText, and a contact value goes through addLink.
     */
    protected String getSubtitle(Identifiable item) {
        return null;
    }

    /**
     * Read once in onViewCreated to show or hide the bookmark entry of the action menu.
     */
    protected boolean isBookmarkable() {
        return true;
    }

    protected String getLinkedin(Identifiable item) {
        return null;
    }

    protected String getFacebook(Identifiable item) {
        return null;
    }

    protected String getGoogle(Identifiable item) {
        return null;
    }

    protected String getTwitter(Identifiable item) {
        return null;
    }

    protected String getWebsite(Identifiable item) {
        return null;
    }

    protected String getPhone(Identifiable item) {
        return null;
    }

    protected String getEmail(Identifiable item) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_social_details;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSessionsLayout = (ViewGroup) view.findViewById(R.id.sessions_layout);
        mMenuFab = (FloatingActionMenu) view.findViewById(R.id.fab_menu);
        mImageView = (ImageView) view.findViewById(R.id.details_image);
        mMenuFab.findViewById(R.id.fab_bookmark).setVisibility(isBookmarkable() ? View.VISIBLE : View.GONE);
        // Configs without an appConfig are skipped. Results are moved to the main thread because
        // bindItem touches views.
        addSubscription(RxStore.asObservable(configCursor)
                .filter(state -> state.appConfig() != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    boolean first = itemData == null;
                    itemData = loadItem(state.appConfig());
                    if (first) {
                        keenHelper.reportObjectDetails(itemData.parentFeatureId, itemData.parentFeatureType,
                                itemData.item.getId(), itemData.parentFeatureId, "object");
                    }
                    // Rebinding on every emission is why bindItem clears each container before it
                    // adds rows.
                    bindItem(state.appConfig(), itemData.item);
                }));
    }

    protected void bindItem(AppStageConfig appConfig, Identifiable item) {
        View view = getView();
        // The title comes from the item's toString, through String.valueOf.
        getActivity().setTitle(String.valueOf(item));
        ((TextView) view.findViewById(R.id.details_title)).setText(String.valueOf(item));
        setText(R.id.details_subtitle, getSubtitle(item));
        setText(R.id.details_description, getDescription(item));
        Drawable placeholder = getPlaceholderDrawable(item);
        mImageView.setImageDrawable(placeholder);
        mImageView.setVisibility(placeholder == null ? View.GONE : View.VISIBLE);

        ViewGroup contacts = (ViewGroup) view.findViewById(R.id.details_contacts);
        // Without clearing, every config emission would add another set of contact rows.
        contacts.removeAllViews();
        if (isContactVisible()) {
            addLink(contacts, getEmail(item), "mailto:");
            addLink(contacts, getPhone(item), "tel:");
            addLink(contacts, getWebsite(item), "");
            addLink(contacts, getTwitter(item), "https://twitter.com/");
            addLink(contacts, getLinkedin(item), "");
            addLink(contacts, getFacebook(item), "");
            addLink(contacts, getGoogle(item), "");
        }
        ViewGroup files = (ViewGroup) view.findViewById(R.id.details_files);
        files.removeAllViews();
        List<FileItem> fileItems = getFileItems(item);
        // A null file list is treated like an empty one.
        for (int i = 0; fileItems != null && i < fileItems.size(); i++) {
            // The row opens the file's url but shows the file's name. If the url is empty, the row
            // is never added.
            addLink(files, fileItems.get(i).url, "").setText(fileItems.get(i).name);
        }
        ViewGroup places = (ViewGroup) view.findViewById(R.id.details_places);
        places.removeAllViews();
        // itemData.places must not be null. An empty list leaves out the whole section, title
        // included.
        if (!itemData.places.isEmpty()) {
            places.addView(createSectionTitle(getString(R.string.where_to_find), places));
            for (Place place : itemData.places) {
                TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_details_link, places, false);
                row.setText(place.name);
                // Each row's listener keeps its own place and opens it through the content
                // switcher.
                row.setOnClickListener(v -> contentSwitcher().open(place));
                places.addView(row);
            }
        }
    }

    /**
     * Sets the text and hides the view when the text is null or empty, so no blank line is left.
     */
    private void setText(int id, String text) {
        TextView textView = (TextView) getView().findViewById(id);
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * The row is inflated unattached and added to the parent only when the value is non-empty. It
     * is returned either way, so callers can restyle it. A click opens ACTION_VIEW on prefix +
     * value.
     */
    private TextView addLink(ViewGroup parent, String value, String prefix) {
        TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_details_link, parent, false);
        if (!TextUtils.isEmpty(value)) {
            row.setText(value);
            row.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(prefix + value))));
            parent.addView(row);
        }
        return row;
    }

    protected TextView createSectionTitle(String title, ViewGroup parent) {
        TextView titleView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.adapter_item_section_header, parent, false);
        titleView.setText(title);
        return titleView;
    }

    /**
     * Asks the whole view to lay out again. Nothing shown here calls it.
     */
    protected void refreshContent() {
        getView().requestLayout();
    }
}
