/*
 * Connects an AppSettingsFragment to its inflated layout. The constructor stores the switch and
 * the email/password row into the fragment's fields, then gives each of six rows a click listener
 * that forwards to the matching fragment method. Each listener is a ButterKnife
 * DebouncingOnClickListener, which filters rapid repeated clicks. unbind undoes this: it nulls the
 * fragment fields, removes every listener and drops the stored views. It must run at most once per
 * binding, because a second call throws.
 */
package com.brivivel.android.app.fragments.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.SwitchCompatFix;

public class AppSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that bindings are already cleared.
   */
  private AppSettingsFragment target;

  /**
   * Each clickable row is kept in its own field so unbind can later detach its listener.
   */
  private View logoutView;

  private View privacyPolicyView;

  private View termsOfServicesView;

  private View profileEditSettingsView;

  private View deviceManageView;

  private View notificationsSettingsView;

  public AppSettingsFragment_ViewBinding(final AppSettingsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout or the view has another type; the quoted text names
    // the member in that error.
    target.privateMessagesSwitch = Utils.findRequiredViewAsType(source, R.id.private_messages_switch, "field 'privateMessagesSwitch'", SwitchCompatFix.class);
    target.changeEmailPasswd = Utils.findRequiredViewAsType(source, R.id.profile_email_pswd_edit_settings, "field 'changeEmailPasswd'", TextView.class);
    // The local view variable is reused for each row in turn, and only the per-row fields keep the
    // references.
    view = Utils.findRequiredView(source, R.id.logout, "method 'onLogoutClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'openPrivacyPolicy'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_of_services, "method 'openTermsOfServices'");
    termsOfServicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTermsOfServices();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_edit_settings, "method 'onEditProfile'");
    profileEditSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_manage, "method 'manageDevices'");
    deviceManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manageDevices();
      }
    });
    view = Utils.findRequiredView(source, R.id.notifications_settings, "method 'onEditNotifications'");
    notificationsSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditNotifications();
      }
    });
  }

  @Override
  public void unbind() {
    AppSettingsFragment target = this.target;
    // Guards against a second unbind, since every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding views after the layout is gone.
    target.privateMessagesSwitch = null;
    target.changeEmailPasswd = null;

    // Removing each listener drops the anonymous listener that refers to the fragment, so the
    // views no longer keep it reachable.
    logoutView.setOnClickListener(null);
    logoutView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    termsOfServicesView.setOnClickListener(null);
    termsOfServicesView = null;
    profileEditSettingsView.setOnClickListener(null);
    profileEditSettingsView = null;
    deviceManageView.setOnClickListener(null);
    deviceManageView = null;
    notificationsSettingsView.setOnClickListener(null);
    notificationsSettingsView = null;
  }
}
