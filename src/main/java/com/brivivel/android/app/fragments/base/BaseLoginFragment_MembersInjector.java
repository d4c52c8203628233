/*
 * Static setters, one for each @Inject field of BaseLoginFragment. Each calls get() on its
 * provider at call time and writes the result into the field. The class holds no state and is
 * never instantiated.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.EventsReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Provider;

/**
 * Sets the fields BaseLoginFragment declares; the injectors of its subclasses call these.
 */
public final class BaseLoginFragment_MembersInjector {
  /**
   * Private so the class only serves its static methods.
   */
  private BaseLoginFragment_MembersInjector() {
  }

  /**
   * There is no null check on instance, so a null target throws NullPointerException on the field
   * write.
   */
  public static void injectMSocialProvider(BaseLoginFragment instance, Provider<SocialProvider> mSocialProvider) {
    instance.mSocialProvider = mSocialProvider.get();
  }

  public static void injectSettingsProvider(BaseLoginFragment instance, Provider<AppSettingsProvider> settingsProvider) {
    instance.settingsProvider = settingsProvider.get();
  }

  public static void injectAccessCursor(BaseLoginFragment instance, Provider<Cursor<AccessSettings.State>> accessCursor) {
    instance.accessCursor = accessCursor.get();
  }

  public static void injectEventsReactiveDataset(BaseLoginFragment instance, Provider<EventsReactiveDataset> eventsReactiveDataset) {
    instance.eventsReactiveDataset = eventsReactiveDataset.get();
  }

  /**
   * Each setter touches only its own field and reads no other, so the order in which they are
   * called does not matter.
   */
  public static void injectMProfileReactiveDataset(BaseLoginFragment instance, Provider<ProfileReactiveDataset> mProfileReactiveDataset) {
    instance.mProfileReactiveDataset = mProfileReactiveDataset.get();
  }

  public static void injectMMyAttendeeDataset(BaseLoginFragment instance, Provider<MyAttendeeDataset> mMyAttendeeDataset) {
    instance.mMyAttendeeDataset = mMyAttendeeDataset.get();
  }

  public static void injectMAppMetadataHelper(BaseLoginFragment instance, Provider<AppMetadataHelper> mAppMetadataHelper) {
    instance.mAppMetadataHelper = mAppMetadataHelper.get();
  }

  public static void injectAppId(BaseLoginFragment instance, Provider<String> appId) {
    instance.appId = appId.get();
  }

  public static void injectFlowUtils(BaseLoginFragment instance, Provider<FlowUtils> flowUtils) {
    instance.flowUtils = flowUtils.get();
  }
}
