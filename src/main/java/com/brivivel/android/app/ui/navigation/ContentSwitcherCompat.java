/*
 * Turns a content kind with parameters, or a guide feature, into a screen and opens it from the
 * owning fragment. asFragment and getParams are the two halves of the parameter hand-off: one
 * stores the parameter object in the new fragment's arguments under PARAMS, the other reads it
 * back. The fragmentFor overloads choose the screen class; open, switchContent and
 * switchContentForResult then show it in the host activity, or in a new activity that reports back
 * to the owning fragment.
 */
package com.brivivel.android.app.ui.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.NotificationsFragment;
import com.brivivel.android.app.fragments.TimelineFragment;
import com.brivivel.android.app.fragments.attendees.AttendeesHostFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.guide.AboutFragment;
import com.brivivel.android.app.fragments.guide.ExhibitorsFragment;
import com.brivivel.android.app.fragments.guide.PlacesFragment;
import com.brivivel.android.app.fragments.guide.SessionDetailsFragment;
import com.brivivel.android.app.fragments.guide.SpeakerDetailsFragment;
import com.brivivel.android.app.fragments.guide.SpeakersFragment;
import com.brivivel.android.app.fragments.guide.SponsorDetailsFragment;
import com.brivivel.android.app.fragments.guide.SponsorsFragment;
import com.brivivel.android.app.fragments.profile.ResetPasswordStep1Fragment;
import com.brivivel.android.app.fragments.profile.ResetPasswordStep2Fragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.ui.navigation.params.ResetPasswordParams;
import com.brivivel.android.app.ui.navigation.params.SessionParams;
import com.brivivel.android.app.ui.navigation.params.SpeakerParams;
import com.brivivel.android.app.ui.navigation.params.SponsorParams;
import com.brivivel.android.app.utils.Utils;

import java.io.Serializable;

/**
 * Opens content by kind and parameters from a screen; the parameters travel in the new screen's
 * arguments.
 */
public class ContentSwitcherCompat {
    /**
     * The single argument key that asFragment writes and getParams reads.
     */
    static final String PARAMS = "params";

    private final BaseAppFragment fragment;

    public ContentSwitcherCompat(BaseAppFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment class needs a public no-argument constructor, or newInstance fails and an
     * IllegalArgumentException naming the class is thrown. params must be Serializable or null,
     * otherwise the cast throws ClassCastException.
     */
    public static <F extends BaseFragment> F asFragment(Object params, Class<F> fragmentClass) {
        try {
            F result = fragmentClass.newInstance();
            Bundle arguments = new Bundle();
            arguments.putSerializable(PARAMS, (Serializable) params);
            result.setArguments(arguments);
            return result;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(fragmentClass.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <P> P getParams(Fragment fragment) {
        Bundle arguments = fragment.getArguments();
        return arguments == null ? null : (P) arguments.getSerializable(PARAMS);
    }

    public static BaseFragment fragmentFor(ContentTypes type, Object params) {
        switch (type) {
            case RESET_PASSWORD:
                // For RESET_PASSWORD, params must be a ResetPasswordParams. Its step flag picks
                // between the two screen classes, and both receive the same params.
                return ((ResetPasswordParams) params).isSecondStep()
                        ? asFragment(params, ResetPasswordStep2Fragment.class)
                        : asFragment(params, ResetPasswordStep1Fragment.class);
            case SPEAKER:
                return asFragment(params, SpeakerDetailsFragment.class);
            case SESSION:
                return asFragment(params, SessionDetailsFragment.class);
            default:
                throw new IllegalArgumentException("No screen for " + type);
        }
    }

    /**
     * The guide features pass only their feature id as parameters. People, news and notifications
     * are created bare, with no arguments. An unknown feature type returns null, which the caller
     * has to handle.
     */
    public static BaseFragment fragmentFor(Feature feature) {
        switch (feature.type()) {
            case "feature-speakers":
                return asFragment(feature.id(), SpeakersFragment.class);
            case "feature-sponsors":
                return asFragment(feature.id(), SponsorsFragment.class);
            case "feature-exhibitors":
                return asFragment(feature.id(), ExhibitorsFragment.class);
            case "feature-maps":
                return asFragment(feature.id(), PlacesFragment.class);
            case "feature-about":
                return asFragment(feature.id(), AboutFragment.class);
            case "feature-people":
                return new AttendeesHostFragment();
            case "feature-news":
                return new TimelineFragment();
            case "feature-notifications":
                return new NotificationsFragment();
            default:
                return null;
        }
    }

    /**
     * Opens a guide item or an attendee where the app shows it: its details, or a dialog with its
     * text.
     */
    public void open(Object item) {
        // The instanceof checks run in this order, and the first match wins. An item of any other
        // type is silently ignored.
        if (item instanceof Speaker) {
            // Speakers and sessions go through switchContent and fragmentFor. Sponsors and
            // attendees build their screen directly below.
            switchContent(ContentTypes.SPEAKER, SpeakerParams.create((Speaker) item));
        } else if (item instanceof Session) {
            switchContent(ContentTypes.SESSION, SessionParams.create((Session) item));
        } else if (item instanceof Sponsor) {
            fragment.getBaseActivity().switchContent(asFragment(SponsorParams.create((Sponsor) item), SponsorDetailsFragment.class));
        } else if (item instanceof Attendee) {
            fragment.getBaseActivity().switchContent(new AttendeeProfileFragmentBuilder(((Attendee) item).id).build());
        } else if (item instanceof Exhibitor) {
            // Exhibitors and places open no screen, only an alert with their name and description.
            Utils.showAlert(fragment.getActivity(), ((Exhibitor) item).name, ((Exhibitor) item).description);
        } else if (item instanceof Place) {
            Utils.showAlert(fragment.getActivity(), ((Place) item).name, ((Place) item).description);
        }
    }

    public void switchContent(ContentTypes type, Object params) {
        fragment.getBaseActivity().switchContent(fragmentFor(type, params));
    }

    public void switchContentForResult(ContentTypes type, Object params, int requestCode) {
        // The screen is wrapped in an intent for a new BaseAppActivity. Its result comes back to
        // the owning fragment's onActivityResult with requestCode.
        fragment.startActivityForResult(
                BaseAppActivity.intent(fragment.getActivity(), fragmentFor(type, params)), requestCode);
    }
}
