/*
 * Dagger members injector for LikesListFragment. It holds one Provider per dependency, and on each
 * injectMembers call it asks every provider for an instance and writes it into the matching field.
 * Whether those instances are shared or new each time depends on the providers, not on this class.
 * The create factory and the constructor take the same five providers in the same order, so adding
 * a dependency means changing both, along with injectMembers.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of LikesListFragment.
 */
public final class LikesListFragment_MembersInjector implements MembersInjector<LikesListFragment> {
  private final Provider<FollowBookmarkController> followBookmarkControllerProvider;
  private final Provider<MyAttendeeDataset> attendeeDatasetProvider;
  private final Provider<SocialProvider> socialProviderProvider;
  private final Provider<FlowUtils> flowUtilsProvider;
  private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;

  public LikesListFragment_MembersInjector(Provider<FollowBookmarkController> followBookmarkControllerProvider, Provider<MyAttendeeDataset> attendeeDatasetProvider, Provider<SocialProvider> socialProviderProvider, Provider<FlowUtils> flowUtilsProvider, Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider) {
    this.followBookmarkControllerProvider = followBookmarkControllerProvider;
    this.attendeeDatasetProvider = attendeeDatasetProvider;
    this.socialProviderProvider = socialProviderProvider;
    this.flowUtilsProvider = flowUtilsProvider;
    this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
  }

  public static MembersInjector<LikesListFragment> create(Provider<FollowBookmarkController> followBookmarkControllerProvider, Provider<MyAttendeeDataset> attendeeDatasetProvider, Provider<SocialProvider> socialProviderProvider, Provider<FlowUtils> flowUtilsProvider, Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider) {
    return new LikesListFragment_MembersInjector(followBookmarkControllerProvider, attendeeDatasetProvider, socialProviderProvider, flowUtilsProvider, hubSettingsDatasetProvider);
  }

  @Override
  public void injectMembers(LikesListFragment instance) {
    // A null target fails fast with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one after another, so a provider that throws leaves the later fields unset.
    instance.followBookmarkController = followBookmarkControllerProvider.get();
    instance.attendeeDataset = attendeeDatasetProvider.get();
    instance.socialProvider = socialProviderProvider.get();
    instance.flowUtils = flowUtilsProvider.get();
    instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
  }
}
