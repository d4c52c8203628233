/*
 * Supplies PostActionPresenterImpl instances for dependency injection. It holds one Provider per
 * constructor argument plus a MembersInjector. Each get() builds a new presenter from the
 * providers' current values, runs member injection on it, and returns it. create is a static
 * shortcut to the constructor with the same arguments.
 */
package com.brivivel.android.app.mvp.timeline;

import android.content.Context;

import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;

public final class PostActionPresenterImpl_Factory implements dagger.internal.Factory<PostActionPresenterImpl> {
  private final dagger.MembersInjector<PostActionPresenterImpl> postActionPresenterImplMembersInjector;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<SocialProvider> socialProvider;

  private final javax.inject.Provider<AppMetadataHelper> metadataHelperProvider;

  private final javax.inject.Provider<BriefcaseHelper> briefcaseHelperProvider;

  public PostActionPresenterImpl_Factory(
      dagger.MembersInjector<PostActionPresenterImpl> postActionPresenterImplMembersInjector,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SocialProvider> socialProvider,
      javax.inject.Provider<AppMetadataHelper> metadataHelperProvider,
      javax.inject.Provider<BriefcaseHelper> briefcaseHelperProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider
    // surfaces later as a NullPointerException in get().
    assert postActionPresenterImplMembersInjector != null;
    this.postActionPresenterImplMembersInjector = postActionPresenterImplMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert socialProvider != null;
    this.socialProvider = socialProvider;
    assert metadataHelperProvider != null;
    this.metadataHelperProvider = metadataHelperProvider;
    assert briefcaseHelperProvider != null;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
  }

  @Override
  public PostActionPresenterImpl get() {
    // The constructor runs first with all four dependencies, and then injectMembers fills any
    // injected fields. Because a new object is built on every call, callers do not share one
    // presenter through this factory.
    return dagger.internal.MembersInjectors.injectMembers(
        postActionPresenterImplMembersInjector,
        new PostActionPresenterImpl(
            contextProvider.get(),
            socialProvider.get(),
            metadataHelperProvider.get(),
            briefcaseHelperProvider.get()));
  }

  public static dagger.internal.Factory<PostActionPresenterImpl> create(
      dagger.MembersInjector<PostActionPresenterImpl> postActionPresenterImplMembersInjector,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SocialProvider> socialProvider,
      javax.inject.Provider<AppMetadataHelper> metadataHelperProvider,
      javax.inject.Provider<BriefcaseHelper> briefcaseHelperProvider) {
    // Equivalent to calling the constructor; it lets wiring code hold the result typed as a plain
    // Factory.
    return new PostActionPresenterImpl_Factory(
        postActionPresenterImplMembersInjector,
        contextProvider,
        socialProvider,
        metadataHelperProvider,
        briefcaseHelperProvider);
  }
}
