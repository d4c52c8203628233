/*
 * Injects nine dependencies into a ProfileVerificationFragment by handing each stored Provider to
 * the static method of BaseLoginFragment_MembersInjector whose name matches it. The constructor,
 * or the create factory that just forwards to it, captures the providers once. injectMembers then
 * runs per fragment instance and can be called for any number of instances with the same
 * providers. Nothing is resolved when the injector is built: each Provider is passed on unchanged,
 * and the base injector's methods decide when to obtain a value from it.
 */
package com.brivivel.android.app.fragments.profile;

import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.fragments.base.BaseLoginFragment_MembersInjector;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.EventsReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one Provider per dependency; the fields are final and only read by injectMembers, so one
 * instance can serve many fragments.
 */
public final class ProfileVerificationFragment_MembersInjector
    implements MembersInjector<ProfileVerificationFragment> {
  private final Provider<SocialProvider> mSocialProvider;

  private final Provider<AppSettingsProvider> settingsProvider;

  private final Provider<Cursor<AccessSettings.State>> accessCursorProvider;

  private final Provider<EventsReactiveDataset> eventsReactiveDatasetProvider;

  private final Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider;

  private final Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider;

  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;

  private final Provider<String> appIdProvider;

  private final Provider<FlowUtils> flowUtilsProvider;

  public ProfileVerificationFragment_MembersInjector(
      Provider<SocialProvider> mSocialProvider,
      Provider<AppSettingsProvider> settingsProvider,
      Provider<Cursor<AccessSettings.State>> accessCursorProvider,
      Provider<EventsReactiveDataset> eventsReactiveDatasetProvider,
      Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<String> appIdProvider,
      Provider<FlowUtils> flowUtilsProvider) {
    // These asserts only run when Java assertions are enabled; without them a null provider is
    // stored unchecked and nothing here reports it.
    assert mSocialProvider != null;
    this.mSocialProvider = mSocialProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert accessCursorProvider != null;
    this.accessCursorProvider = accessCursorProvider;
    assert eventsReactiveDatasetProvider != null;
    this.eventsReactiveDatasetProvider = eventsReactiveDatasetProvider;
    assert mProfileReactiveDatasetProvider != null;
    this.mProfileReactiveDatasetProvider = mProfileReactiveDatasetProvider;
    assert mMyAttendeeDatasetProvider != null;
    this.mMyAttendeeDatasetProvider = mMyAttendeeDatasetProvider;
    assert mAppMetadataHelperProvider != null;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
    assert flowUtilsProvider != null;
    this.flowUtilsProvider = flowUtilsProvider;
  }

  /**
   * Static factory that forwards straight to the constructor, taking the same nine providers in
   * the same order. It returns the MembersInjector interface type, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<ProfileVerificationFragment> create(
      Provider<SocialProvider> mSocialProvider,
      Provider<AppSettingsProvider> settingsProvider,
      Provider<Cursor<AccessSettings.State>> accessCursorProvider,
      Provider<EventsReactiveDataset> eventsReactiveDatasetProvider,
      Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<String> appIdProvider,
      Provider<FlowUtils> flowUtilsProvider) {
    return new ProfileVerificationFragment_MembersInjector(
        mSocialProvider,
        settingsProvider,
        accessCursorProvider,
        eventsReactiveDatasetProvider,
        mProfileReactiveDatasetProvider,
        mMyAttendeeDatasetProvider,
        mAppMetadataHelperProvider,
        appIdProvider,
        flowUtilsProvider);
  }

  @Override
  public void injectMembers(ProfileVerificationFragment instance) {
    // Unlike the constructor asserts, this check always runs. Injecting into null throws a
    // NullPointerException with this message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call targets BaseLoginFragment_MembersInjector, and this class injects nothing of its
    // own. The fragment therefore receives exactly the members those nine base methods set.
    BaseLoginFragment_MembersInjector.injectMSocialProvider(instance, mSocialProvider);
    BaseLoginFragment_MembersInjector.injectSettingsProvider(instance, settingsProvider);
    BaseLoginFragment_MembersInjector.injectAccessCursor(instance, accessCursorProvider);
    BaseLoginFragment_MembersInjector.injectEventsReactiveDataset(
        instance, eventsReactiveDatasetProvider);
    BaseLoginFragment_MembersInjector.injectMProfileReactiveDataset(
        instance, mProfileReactiveDatasetProvider);
    BaseLoginFragment_MembersInjector.injectMMyAttendeeDataset(
        instance, mMyAttendeeDatasetProvider);
    BaseLoginFragment_MembersInjector.injectMAppMetadataHelper(
        instance, mAppMetadataHelperProvider);
    // The String provider is passed through as is; nothing here checks which string it yields.
    BaseLoginFragment_MembersInjector.injectAppId(instance, appIdProvider);
    BaseLoginFragment_MembersInjector.injectFlowUtils(instance, flowUtilsProvider);
  }
}
