/*
 * Fills a LoginFragment's injected fields from ten providers, which the constructor or create
 * receives and stores. The constructor asserts each provider is non-null, which only has effect
 * when Java assertions are enabled. injectMembers rejects a null fragment, sets the nine inherited
 * fields through the static helpers of BaseLoginFragment_MembersInjector and finally sets
 * appColorsCursor directly. The providers themselves are kept, not their values, so each
 * injectMembers call asks every provider again through get.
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

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<SocialProvider> mSocialProvider;
  private final Provider<AppSettingsProvider> settingsProvider;
  private final Provider<com.yheriatovych.reductor.Cursor<AccessSettings.State>> accessCursorProvider;
  private final Provider<EventsReactiveDataset> eventsReactiveDatasetProvider;
  private final Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider;
  private final Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider;
  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;
  /**
   * Supplies a plain String; which String it is depends on the component that builds this
   * injector.
   */
  private final Provider<String> appIdProvider;
  private final Provider<FlowUtils> flowUtilsProvider;
  private final Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  /**
   * Arguments are stored in the same order as the fields, and create passes them on in that order.
   */
  public LoginFragment_MembersInjector(Provider<SocialProvider> mSocialProvider, Provider<AppSettingsProvider> settingsProvider, Provider<com.yheriatovych.reductor.Cursor<AccessSettings.State>> accessCursorProvider, Provider<EventsReactiveDataset> eventsReactiveDatasetProvider, Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider, Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider, Provider<AppMetadataHelper> mAppMetadataHelperProvider, Provider<String> appIdProvider, Provider<FlowUtils> flowUtilsProvider, Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {  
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
    assert appColorsCursorProvider != null;
    this.appColorsCursorProvider = appColorsCursorProvider;
  }

  /**
   * Static factory that calls the constructor and returns it under the MembersInjector interface.
   */
  public static MembersInjector<LoginFragment> create(Provider<SocialProvider> mSocialProvider, Provider<AppSettingsProvider> settingsProvider, Provider<com.yheriatovych.reductor.Cursor<AccessSettings.State>> accessCursorProvider, Provider<EventsReactiveDataset> eventsReactiveDatasetProvider, Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider, Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider, Provider<AppMetadataHelper> mAppMetadataHelperProvider, Provider<String> appIdProvider, Provider<FlowUtils> flowUtilsProvider, Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {  
      return new LoginFragment_MembersInjector(mSocialProvider, settingsProvider, accessCursorProvider, eventsReactiveDatasetProvider, mProfileReactiveDatasetProvider, mMyAttendeeDatasetProvider, mAppMetadataHelperProvider, appIdProvider, flowUtilsProvider, appColorsCursorProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // A null fragment fails at once with a clear message instead of later at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are written through BaseLoginFragment_MembersInjector's static helpers,
    // each given the provider rather than an already fetched value.
    BaseLoginFragment_MembersInjector.injectMSocialProvider(instance, mSocialProvider);
    BaseLoginFragment_MembersInjector.injectSettingsProvider(instance, settingsProvider);
    BaseLoginFragment_MembersInjector.injectAccessCursor(instance, accessCursorProvider);
    BaseLoginFragment_MembersInjector.injectEventsReactiveDataset(instance, eventsReactiveDatasetProvider);
    BaseLoginFragment_MembersInjector.injectMProfileReactiveDataset(instance, mProfileReactiveDatasetProvider);
    BaseLoginFragment_MembersInjector.injectMMyAttendeeDataset(instance, mMyAttendeeDatasetProvider);
    BaseLoginFragment_MembersInjector.injectMAppMetadataHelper(instance, mAppMetadataHelperProvider);
    BaseLoginFragment_MembersInjector.injectAppId(instance, appIdProvider);
    BaseLoginFragment_MembersInjector.injectFlowUtils(instance, flowUtilsProvider);
    // The one field declared by LoginFragment itself is set last; onViewCreated reads it, so
    // injection must finish before the view is created.
    instance.appColorsCursor = appColorsCursorProvider.get();
  }

  /**
   * Sets only appColorsCursor, with a fresh value from the given provider, for code that injects
   * fields one at a time.
   */
  public static void injectAppColorsCursor(LoginFragment instance, Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {
    instance.appColorsCursor = appColorsCursorProvider.get();
  }
}
