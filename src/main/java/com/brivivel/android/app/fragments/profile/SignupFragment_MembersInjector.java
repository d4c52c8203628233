package com.brivivel.android.app.fragments.profile;

import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseLoginFragment_MembersInjector;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.EventsReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;

/**
 * Injects the base login fragment's fields first, then this fragment's own two fields.
 */
public final class SignupFragment_MembersInjector implements b.b_2<SignupFragment> {
  private final javax.a.a_2<SocialProvider> mSocialProvider;
  private final javax.a.a_2<AppSettingsProvider> settingsProvider;
  private final javax.a.a_2<com.f.a.e_2<AccessSettings.State>> accessCursorProvider;
  private final javax.a.a_2<EventsReactiveDataset> eventsReactiveDatasetProvider;
  private final javax.a.a_2<ProfileReactiveDataset> mProfileReactiveDatasetProvider;
  private final javax.a.a_2<MyAttendeeDataset> mMyAttendeeDatasetProvider;
  /**
   * One provider feeds both the base class helper and this class's appMetadataHelper.
   */
  private final javax.a.a_2<AppMetadataHelper> appMetadataHelperAndMAppMetadataHelperProvider;
  private final javax.a.a_2<String> appIdProvider;
  private final javax.a.a_2<FlowUtils> flowUtilsProvider;
  private final javax.a.a_2<com.f.a.e_2<AppearanceSettings.Colors>> appColorsCursorProvider;

  public SignupFragment_MembersInjector(
      javax.a.a_2<SocialProvider> mSocialProvider,
      javax.a.a_2<AppSettingsProvider> settingsProvider,
      javax.a.a_2<com.f.a.e_2<AccessSettings.State>> accessCursorProvider,
      javax.a.a_2<EventsReactiveDataset> eventsReactiveDatasetProvider,
      javax.a.a_2<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      javax.a.a_2<MyAttendeeDataset> mMyAttendeeDatasetProvider,
      javax.a.a_2<AppMetadataHelper> appMetadataHelperAndMAppMetadataHelperProvider,
      javax.a.a_2<String> appIdProvider,
      javax.a.a_2<FlowUtils> flowUtilsProvider,
      javax.a.a_2<com.f.a.e_2<AppearanceSettings.Colors>> appColorsCursorProvider) {  
    // The checks run only when assertions are on; otherwise a null provider is stored and fails
    // later at get().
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
    assert appMetadataHelperAndMAppMetadataHelperProvider != null;
    this.appMetadataHelperAndMAppMetadataHelperProvider = appMetadataHelperAndMAppMetadataHelperProvider;
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
    assert flowUtilsProvider != null;
    this.flowUtilsProvider = flowUtilsProvider;
    assert appColorsCursorProvider != null;
    this.appColorsCursorProvider = appColorsCursorProvider;
  }

  public static b.b_2<SignupFragment> create(
      javax.a.a_2<SocialProvider> mSocialProvider, 
      javax.a.a_2<AppSettingsProvider> settingsProvider, 
      javax.a.a_2<com.f.a.e_2<AccessSettings.State>> accessCursorProvider, 
      javax.a.a_2<EventsReactiveDataset> eventsReactiveDatasetProvider, 
      javax.a.a_2<ProfileReactiveDataset> mProfileReactiveDatasetProvider, 
      javax.a.a_2<MyAttendeeDataset> mMyAttendeeDatasetProvider, 
      javax.a.a_2<AppMetadataHelper> appMetadataHelperAndMAppMetadataHelperProvider, 
      javax.a.a_2<String> appIdProvider, 
      javax.a.a_2<FlowUtils> flowUtilsProvider,
      javax.a.a_2<com.f.a.e_2<AppearanceSettings.Colors>> appColorsCursorProvider) {
    return new SignupFragment_MembersInjector(
        mSocialProvider, 
        settingsProvider, 
        accessCursorProvider, 
        eventsReactiveDatasetProvider, 
        mProfileReactiveDatasetProvider, 
        mMyAttendeeDatasetProvider, 
        appMetadataHelperAndMAppMetadataHelperProvider, 
        appIdProvider, 
        flowUtilsProvider, 
        appColorsCursorProvider);
  }

  @Override
  public void injectMembers(SignupFragment instance) {
    // A null instance is always rejected, even when assertions are off.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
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
        instance, appMetadataHelperAndMAppMetadataHelperProvider);
    BaseLoginFragment_MembersInjector.injectAppId(instance, appIdProvider);
    BaseLoginFragment_MembersInjector.injectFlowUtils(instance, flowUtilsProvider);
    // get() is called once per field, so the two helper fields may hold different instances if the
    // provider does not return a single one.
    instance.appMetadataHelper = appMetadataHelperAndMAppMetadataHelperProvider.get();
    instance.appColorsCursor = appColorsCursorProvider.get();
  }

  public static void injectAppMetadataHelper(
      SignupFragment instance, javax.a.a_2<AppMetadataHelper> appMetadataHelperProvider) {
    instance.appMetadataHelper = appMetadataHelperProvider.get();
  }

  public static void injectAppColorsCursor(
      SignupFragment instance,
      javax.a.a_2<com.f.a.e_2<AppearanceSettings.Colors>> appColorsCursorProvider) {
    instance.appColorsCursor = appColorsCursorProvider.get();
  }
}
