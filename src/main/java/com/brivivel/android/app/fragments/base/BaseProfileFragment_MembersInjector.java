/*
 * Static setters that fill the three injected fields of a BaseProfileFragment. Each one calls get
 * on its Provider once at injection time, and the fragment keeps whatever instance that call
 * returned.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;

import javax.inject.Provider;

/**
 * Sets the fields BaseProfileFragment declares; the component calls these for its subclasses.
 */
public final class BaseProfileFragment_MembersInjector {
  /**
   * Private, so the class is never instantiated; it is used only through its static methods.
   */
  private BaseProfileFragment_MembersInjector() {
  }

  public static void injectProfileReactiveDataset(BaseProfileFragment instance, Provider<ProfileReactiveDataset> profileReactiveDataset) {
    instance.profileReactiveDataset = profileReactiveDataset.get();
  }

  public static void injectSocialProvider(BaseProfileFragment instance, Provider<SocialProvider> socialProvider) {
    instance.socialProvider = socialProvider.get();
  }

  public static void injectMyAttendeeDataset(BaseProfileFragment instance, Provider<MyAttendeeDataset> myAttendeeDataset) {
    instance.myAttendeeDataset = myAttendeeDataset.get();
  }
}
