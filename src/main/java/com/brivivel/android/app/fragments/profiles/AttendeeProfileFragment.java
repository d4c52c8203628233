/*
 * Shows an attendee's profile: their name, the position and company lines the hub settings allow,
 * a message button that opens a chat modally, and a list of their timeline stories. injectMembers
 * must set the RPC and social providers before onCreate, and attendeeId must be set by then too.
 * onCreate starts one cached attendee request. The view subscribes to it, and
 * getAttendeeObservable hands the same cached stream to host callers. reload fetches the stories
 * again on each call.
 */
package com.brivivel.android.app.fragments.profiles;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.timeline.BaseSocialContentAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.ChatFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * An attendee's profile: name, position and company unless the hub hides them, and what they
 * liked and replied to on the timeline. AttendeeProfileFragmentBuilder opens it.
 */
public class AttendeeProfileFragment extends BaseAppFragment implements AttendeeProfileHost,
        BaseSocialContentAdapter.SocialAdapterContainer, AppStageInjectable {
    /**
     * Read in onCreate, the message button and reload; none of the code here sets it.
     */
    String attendeeId;
    RpcApi rpcApi;
    SocialProvider socialProvider;
    AppSettingsProvider settingsProvider;
    private BaseSocialContentAdapter storiesAdapter;
    /**
     * Created once per fragment in onCreate. Because of cache, the view and the host callers share
     * one response instead of each sending its own request.
     */
    private Observable<Attendee> attendeeObservable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attendee_profile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs rpcApi and attendeeId already set. Made in onCreate rather than onViewCreated, so
        // a recreated view reuses the cached result.
        attendeeObservable = rpcApi.attendee(attendeeId).cache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addSubscription(attendeeObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(attendee -> {
            String name = attendee.firstName + " " + attendee.lastName;
            getActivity().setTitle(name);
            ((TextView) view.findViewById(R.id.profile_name)).setText(name);
            List<String> details = new ArrayList<>();
            HubSettings settings = settingsProvider.getHubSettings();
            // A hidden field is replaced by null, so the emptiness check below drops it together
            // with blank values.
            for (String detail : new String[]{settings.hideProfilePosition ? null : attendee.position,
                    settings.hideProfileCompany ? null : attendee.company}) {
                if (!TextUtils.isEmpty(detail)) {
                    details.add(detail);
                }
            }
            ((TextView) view.findViewById(R.id.profile_details)).setText(TextUtils.join("\n", details));
        }, error -> Utils.userError(getActivity(), error, getString(R.string.unknown_error), "attendee profile error")));
        view.findViewById(R.id.message_button).setOnClickListener(v -> openModalFragment(ChatFragment.newInstance(attendeeId)));
        // The fragment itself is the adapter's container, so the adapter can call back into it,
        // for example through reload.
        storiesAdapter = new BaseSocialContentAdapter(this, socialProvider);
        RecyclerView stories = (RecyclerView) view.findViewById(R.id.recycler_view);
        stories.setLayoutManager(new LinearLayoutManager(getContext()));
        stories.setAdapter(storiesAdapter);
        reload();
    }

    @Override
    public void reload() {
        // Each call adds another subscription and replaces the whole list with the result. A
        // failure is only logged, so the current items stay.
        addSubscription(socialProvider.attendeeStories(attendeeId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(stories -> storiesAdapter.setItems(stories, null),
                        error -> timber.log.Timber.w(error, "attendee stories")));
    }

    @Override
    public Observable<Attendee> getAttendeeObservable() {
        return attendeeObservable;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        // Only takes the three dependencies from the component; attendeeId is not set here.
        rpcApi = component.rpcApi();
        socialProvider = component.socialProvider();
        settingsProvider = component.appSettingsProvider();
    }
}
