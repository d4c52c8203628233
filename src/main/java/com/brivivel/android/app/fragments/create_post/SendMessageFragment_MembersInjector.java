/*
 * Dagger injector for SendMessageFragment. It holds one Provider for each of its five injected
 * dependencies. create() is a static factory equal to the constructor. injectMembers() asks each
 * provider for a value on every call and writes it into the fragment's package-visible fields.
 * Whether repeated injections share instances depends on the providers' scoping, not on this
 * class.
 */
package com.brivivel.android.app.fragments.create_post;

import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.utils.FlowUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of SendMessageFragment.
 */
public final class SendMessageFragment_MembersInjector implements MembersInjector<SendMessageFragment> {
  /**
   * One provider per injected field; each is only read, in injectMembers.
   */
  private final Provider<SocialProvider> socialProvider;
  private final Provider<ObjectMapper> objectMapperProvider;
  private final Provider<FlowUtils> flowUtilsProvider;
  private final Provider<LocalTimelineManager> localTimelineManagerProvider;
  private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;

  public SendMessageFragment_MembersInjector(Provider<SocialProvider> socialProvider, Provider<ObjectMapper> objectMapperProvider,
      Provider<FlowUtils> flowUtilsProvider, Provider<LocalTimelineManager> localTimelineManagerProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider) {
    this.socialProvider = socialProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.flowUtilsProvider = flowUtilsProvider;
    this.localTimelineManagerProvider = localTimelineManagerProvider;
    this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
  }

  /**
   * Factory form of the constructor with the same argument order.
   */
  public static MembersInjector<SendMessageFragment> create(Provider<SocialProvider> socialProvider,
      Provider<ObjectMapper> objectMapperProvider, Provider<FlowUtils> flowUtilsProvider,
      Provider<LocalTimelineManager> localTimelineManagerProvider, Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider) {
    return new SendMessageFragment_MembersInjector(socialProvider, objectMapperProvider, flowUtilsProvider,
        localTimelineManagerProvider, hubSettingsDatasetProvider);
  }

  @Override
  public void injectMembers(SendMessageFragment instance) {
    // A null fragment fails at once with an explicit message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order, each by a fresh get() on its provider.
    instance.socialProvider = socialProvider.get();
    instance.objectMapper = objectMapperProvider.get();
    instance.flowUtils = flowUtilsProvider.get();
    instance.localTimelineManager = localTimelineManagerProvider.get();
    instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
  }
}
