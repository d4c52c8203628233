/*
 * Shows one sponsor's details on the shared social detail screen. The sponsor comes from
 * navigation params in onCreate, and loadItem replaces it with the sponsor of the same id found in
 * the config's sponsors features. The Identifiable overrides cast to Sponsor and pass on to the
 * sponsor getters, with the profile text serving as the description and a fixed wide image as the
 * placeholder. Contact details and bookmarking are switched off through their overrides, while
 * bindSponsor still binds the bookmark and notes button after the base binding.
 */
package com.brivivel.android.app.fragments.guide;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.FileItem;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.SponsorParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;

import java.util.List;

public class SponsorDetailsFragment extends SocialDetailsFragment
        implements ParametrizedFragment<SponsorParams>, AppStageInjectable {
    /**
     * Set from params in onCreate and possibly replaced in loadItem; most sponsor getters read
     * this field directly.
     */
    private Sponsor mSponsor;

    @Override
    protected List<FileItem> getFileItems(Identifiable item) {
        // The overrides cast to Sponsor, so any other Identifiable type throws ClassCastException.
        return getFileItems((Sponsor) item);
    }

    @Override
    protected void bindItem(AppStageConfig appConfig, Identifiable item) {
        bindSponsor(appConfig, (Sponsor) item);
    }

    @Override
    protected Identifiable getItem() {
        return getSponsor();
    }

    @Override
    protected String getDescription(Identifiable item) {
        // The profile text fills the description slot.
        return getProfile((Sponsor) item);
    }

    @Override
    protected Drawable getPlaceholderDrawable(Identifiable item) {
        return getPlaceholderDrawable((Sponsor) item);
    }

    @Override
    protected String getLinkedin(Identifiable item) {
        return getLinkedin((Sponsor) item);
    }

    @Override
    protected String getFacebook(Identifiable item) {
        return getFacebook((Sponsor) item);
    }

    @Override
    protected String getGoogle(Identifiable item) {
        return getGoogle((Sponsor) item);
    }

    @Override
    protected String getTwitter(Identifiable item) {
        return getTwitter((Sponsor) item);
    }

    @Override
    protected String getWebsite(Identifiable item) {
        return getWebsite((Sponsor) item);
    }

    @Override
    protected String getPhone(Identifiable item) {
        return getPhone((Sponsor) item);
    }

    @Override
    protected String getEmail(Identifiable item) {
        return getEmail((Sponsor) item);
    }

    @Override
    protected boolean isContactVisible() {
        // Contact details are hidden for sponsors.
        return false;
    }

    @Override
    protected boolean isBookmarkable() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Params must carry a sponsor, because its id drives the lookup in loadItem.
        mSponsor = getParams(this).sponsor();
    }

    protected Sponsor getSponsor() {
        return mSponsor;
    }

    protected List<FileItem> getFileItems(Sponsor sponsor) {
        return mSponsor.files;
    }

    protected String getEmail(Sponsor sponsor) {
        return mSponsor.email;
    }

    protected String getPhone(Sponsor sponsor) {
        return mSponsor.phone;
    }

    protected String getWebsite(Sponsor sponsor) {
        return sponsor.website;
    }

    protected String getProfile(Sponsor sponsor) {
        return mSponsor.profile;
    }

    protected String getTwitter(Sponsor sponsor) {
        return mSponsor.twitter;
    }

    protected String getGoogle(Sponsor sponsor) {
        return mSponsor.google;
    }

    protected String getFacebook(Sponsor sponsor) {
        return mSponsor.facebook;
    }

    protected String getLinkedin(Sponsor sponsor) {
        return mSponsor.linkedin;
    }

    @Override
    protected ItemData<Sponsor> loadItem(AppStageConfig appConfig) {
        // Parent feature id and type stay null when no SponsorsFeature contains this sponsor.
        String parentFeatureId = null;
        String parentFeatureType = null;
        Sponsor updateSponsor = null;

        final List<SponsorsFeature> featureList = appConfig.data.getFeaturesByClass(SponsorsFeature.class);
        // Stops at the first id match across all features, so the earliest feature listing the
        // sponsor supplies the parent data.
        search:
        for (SponsorsFeature feature : featureList) {
            for (Sponsor sponsor : feature.sponsors()) {
                if (sponsor.id.equals(mSponsor.id)) {
                    updateSponsor = sponsor;
                    parentFeatureId = feature.id();
                    parentFeatureType = feature.type();
                    break search;
                }
            }
        }

        // Without a match, the params sponsor stays in place.
        if (updateSponsor != null) {
            mSponsor = updateSponsor;
        }

        // Maps attached to the sponsor id are looked up in the same config.
        return ItemData.create(mSponsor, Utils.findAttachedMaps(mSponsor.id, appConfig), parentFeatureId,
                parentFeatureType);
    }

    protected void bindSponsor(AppStageConfig appConfig, Sponsor sponsor) {
        // Base binding fills the common detail views before the action button is bound.
        super.bindItem(appConfig, sponsor);

        addSubscription(guideActionFabController.bindBookmarkAndNotesButton(sponsor, mMenuFab,
                getBaseActivity()));
    }

    protected Drawable getPlaceholderDrawable(Sponsor sponsor) {
        // The same placeholder drawable is used for every sponsor, whatever the argument.
        return getResources().getDrawable(R.drawable.wide_guide_placeholder);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        // Lets the component fill this fragment's injected fields.
        component.inject(this);
    }

}
