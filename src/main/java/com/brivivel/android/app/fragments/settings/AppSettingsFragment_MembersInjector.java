/*
 * Dagger members injector for AppSettingsFragment. It keeps three providers given at construction,
 * and injectMembers hands each one to the matching static method of
 * BaseProfileFragment_MembersInjector, which fills the inherited fields. create is a static
 * factory that does the same as the constructor.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.fragments.base.BaseProfileFragment_MembersInjector;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the fields AppSettingsFragment inherits; it declares none of its own.
 */
public final class AppSettingsFragment_MembersInjector implements MembersInjector<AppSettingsFragment> {
  private final Provider<ProfileReactiveDataset> profileReactiveDatasetProvider;
  private final Provider<SocialProvider> socialProvider;
  private final Provider<MyAttendeeDataset> myAttendeeDatasetProvider;

  public AppSettingsFragment_MembersInjector(Provider<ProfileReactiveDataset> profileReactiveDatasetProvider, Provider<SocialProvider> socialProvider, Provider<MyAttendeeDataset> myAttendeeDatasetProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored without complaint.
    assert profileReactiveDatasetProvider != null;
    this.profileReactiveDatasetProvider = profileReactiveDatasetProvider;
    assert socialProvider != null;
    this.socialProvider = socialProvider;
    assert myAttendeeDatasetProvider != null;
    this.myAttendeeDatasetProvider = myAttendeeDatasetProvider;
  }

  public static MembersInjector<AppSettingsFragment> create(Provider<ProfileReactiveDataset> profileReactiveDatasetProvider, Provider<SocialProvider> socialProvider, Provider<MyAttendeeDataset> myAttendeeDatasetProvider) {
    return new AppSettingsFragment_MembersInjector(profileReactiveDatasetProvider, socialProvider, myAttendeeDatasetProvider);
  }

  @Override
  public void injectMembers(AppSettingsFragment instance) {
    // A null fragment is rejected before any of the three injections runs, so nothing is half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call gets the provider object itself, not a value taken from it. What is read from the
    // provider is up to the static method.
    BaseProfileFragment_MembersInjector.injectProfileReactiveDataset(instance, profileReactiveDatasetProvider);
    BaseProfileFragment_MembersInjector.injectSocialProvider(instance, socialProvider);
    BaseProfileFragment_MembersInjector.injectMyAttendeeDataset(instance, myAttendeeDatasetProvider);
  }
}
