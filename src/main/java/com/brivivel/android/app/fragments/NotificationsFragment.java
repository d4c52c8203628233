/*
 * Lists the notifications of the currently open event, reading the event's id from the app
 * configuration state. One notifications request is made. Each time the briefcase observable
 * emits, the same fetched items are handed to the adapter again, so the rows redraw against the
 * latest briefcase.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.NotificationsAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.utils.Utils;

import rx.android.schedulers.AndroidSchedulers;

/** The open event's notifications, shown again as the briefcase changes. */
public class NotificationsFragment extends BaseAppFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.notifications);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppStageComponent component = getBaseActivity().getAppStageComponent();
        // The layout's root view is itself the RecyclerView, hence the casts.
        NotificationsAdapter adapter = new NotificationsAdapter(component.briefcaseHelper());
        ((RecyclerView) view).setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) view).setAdapter(adapter);
        // Requires an event config to be set in the cursor state before this view is created,
        // since its data id is read directly.
        addSubscription(component.rpcApi().notifications(component.appConfigsCursor().getState().appConfig().data.id)
                .flatMap(response -> component.briefcaseHelper().getBriefcaseObservable().map(briefcases -> response.items()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adapter::setNotifications, error -> Utils.userError(getContext(), error,
                        getString(R.string.unknown_error), "notifications error")));
    }
}
