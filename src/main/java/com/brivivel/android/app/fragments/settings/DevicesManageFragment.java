/*
 * Fetches the account's devices from socialProvider.profileDevices and renders one inflated row
 * per device into the container found in onViewCreated. The current device's row shows a "this
 * device" label and hides its remove button. On any other row, a click removes that device and
 * then calls loadDevices again, so the list is rebuilt from a fresh fetch. Every request is
 * registered through the base fragment's addSubscription.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseProfileFragment;
import com.brivivel.android.app.model.profile.Device;
import com.brivivel.android.app.utils.Utils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The devices signed in to the account; any but this one can be signed out from here.
 */
public class DevicesManageFragment extends BaseProfileFragment {
    ViewGroup devicesList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_devices;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        devicesList = (ViewGroup) view.findViewById(R.id.devices_list);
        loadDevices();
    }

    final void loadDevices() {
        // Results move to the main thread because showDevices changes views. A failure is reported
        // to the user through Utils.userError instead of being thrown.
        addSubscription(socialProvider.profileDevices()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDevices, error -> Utils.userError(getBaseActivity(), error,
                        getString(R.string.unknown_error), "devices error")));
    }

    final void showDevices(List<Device> devices) {
        // Clearing first means a reload after a removal replaces the rows instead of adding a
        // second copy of them.
        devicesList.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (Device device : devices) {
            // Passing the parent with false gives the row the right layout params without
            // attaching it, since addView attaches it below.
            View row = inflater.inflate(R.layout.item_device, devicesList, false);
            ((TextView) row.findViewById(R.id.device_name)).setText(device.current
                    ? getString(R.string.this_device, device.name) : device.name);
            View remove = row.findViewById(R.id.device_remove);
            remove.setVisibility(device.current ? View.GONE : View.VISIBLE);
            // After a successful removal the whole list is fetched again, not edited locally. The
            // lambda captures this row's device, so each button removes its own device.
            remove.setOnClickListener(v -> addSubscription(socialProvider.profileRemoveDevice(device.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(done -> loadDevices(), error -> Utils.userError(getBaseActivity(), error,
                            getString(R.string.unknown_error), "remove device error"))));
            devicesList.addView(row);
        }
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.devices);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
