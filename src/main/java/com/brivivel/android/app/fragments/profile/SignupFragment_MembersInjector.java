/*
 * Dagger members injector for SignupFragment: it holds one Provider per dependency and, on
 * injectMembers, pulls a value from each into the fragment. Nine values go through
 * BaseLoginFragment_MembersInjector into inherited fields, then two are set on SignupFragment's
 * own fields. The AppMetadataHelper provider feeds both an inherited field and appMetadataHelper,
 * so get() is called on it twice; whether both calls return one instance depends on that
 * provider's scope. The static inject methods set one own field each, for callers that inject a
 * single member.
 */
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

public final class SignupFragment_MembersInjector implements dagger.MembersInjector<SignupFragment> {
  private final javax.inject.Provider<SocialProvider> mSocialProvider;
  private final javax.inject.Provider<AppSettingsProvider> settingsProvider;
  private final javax.inject.Provider<com.yheriatovych.reductor.Cursor<AccessSettings.State>> accessCursorProvider;
  private final javax.inject.Provider<EventsReactiveDataset> eventsReactiveDatasetProvider;
  private final javax.inject.Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider;
  private final javax.inject.Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider;
  /**
   * Shared by two fields: the inherited metadata helper and SignupFragment.appMetadataHelper.
   */
  private final javax.inject.Provider<AppMetadataHelper> appMetadataHelperAndMAppMetadataHelperProvider;
  private final javax.inject.Provider<String> appIdProvider;
  private final javax.inject.Provider<FlowUtils> flowUtilsProvider;
  private final javax.inject.Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  /**
   * Arguments must come in this order; create passes them through unchanged.
   */
  public SignupFragment_MembersInjector(
      javax.inject.Provider<SocialProvider> mSocialProvider,
      javax.inject.Provider<AppSettingsProvider> settingsProvider,
      javax.inject.Provider<com.yheriatovych.reductor.Cursor<AccessSettings.State>> accessCursorProvider,
      javax.inject.Provider<EventsReactiveDataset> eventsReactiveDatasetProvider,
      javax.inject.Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      javax.inject.Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider,
      javax.inject.Provider<AppMetadataHelper> appMetadataHelperAndMAppMetadataHelperProvider,
      javax.inject.Provider<String> appIdProvider,
      javax.inject.Provider<FlowUtils> flowUtilsProvider,
      javax.inject.Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {  
    // These assert statements only run when Java assertions are enabled; otherwise a null provider
    // is accepted here and fails only when get() is called on it.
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

  /**
   * Static factory with the same parameter order as the constructor.
   */
  public static dagger.MembersInjector<SignupFragment> create(
      javax.inject.Provider<SocialProvider> mSocialProvider, 
      javax.inject.Provider<AppSettingsProvider> settingsProvider, 
      javax.inject.Provider<com.yheriatovych.reductor.Cursor<AccessSettings.State>> accessCursorProvider, 
      javax.inject.Provider<EventsReactiveDataset> eventsReactiveDatasetProvider, 
      javax.inject.Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider, 
      javax.inject.Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider, 
      javax.inject.Provider<AppMetadataHelper> appMetadataHelperAndMAppMetadataHelperProvider, 
      javax.inject.Provider<String> appIdProvider, 
      javax.inject.Provider<FlowUtils> flowUtilsProvider,
      javax.inject.Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {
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
    // A null target fails at once with a clear message instead of partway through the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, in the order the providers were passed in, then the
    // fields declared on SignupFragment.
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
    // Second get() on the same provider already used for the inherited metadata helper.
    instance.appMetadataHelper = appMetadataHelperAndMAppMetadataHelperProvider.get();
    instance.appColorsCursor = appColorsCursorProvider.get();
  }

  /**
   * Each call pulls a fresh get() from the given provider and overwrites the field.
   */
  public static void injectAppMetadataHelper(
      SignupFragment instance, javax.inject.Provider<AppMetadataHelper> appMetadataHelperProvider) {
    instance.appMetadataHelper = appMetadataHelperProvider.get();
  }

  /**
   * Same pattern for the colors cursor that styles the toolbar in onViewCreated.
   */
  public static void injectAppColorsCursor(
      SignupFragment instance,
      javax.inject.Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {
    instance.appColorsCursor = appColorsCursorProvider.get();
  }
}
