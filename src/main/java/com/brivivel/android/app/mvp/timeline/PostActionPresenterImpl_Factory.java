package com.brivivel.android.app.mvp.timeline;

import android.content.Context;

import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;

/**
 * Builds PostActionPresenterImpl from the four providers, then applies the members injector to the
 * new instance.
 */
public final class PostActionPresenterImpl_Factory implements b.a.d_2<PostActionPresenterImpl> {
  private final b.b_2<PostActionPresenterImpl> postActionPresenterImplMembersInjector;

  private final javax.a.a_2<Context> contextProvider;

  private final javax.a.a_2<SocialProvider> socialProvider;

  private final javax.a.a_2<AppMetadataHelper> metadataHelperProvider;

  private final javax.a.a_2<BriefcaseHelper> briefcaseHelperProvider;

  public PostActionPresenterImpl_Factory(
      b.b_2<PostActionPresenterImpl> postActionPresenterImplMembersInjector,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<SocialProvider> socialProvider,
      javax.a.a_2<AppMetadataHelper> metadataHelperProvider,
      javax.a.a_2<BriefcaseHelper> briefcaseHelperProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider fails on the
    // first get().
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
    // Every call to get() creates a new presenter, so each caller receives its own instance.
    return b.a.f_2.a(
        postActionPresenterImplMembersInjector,
        new PostActionPresenterImpl(
            contextProvider.get(),
            socialProvider.get(),
            metadataHelperProvider.get(),
            briefcaseHelperProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor. It takes the same arguments in the same order.
   */
  public static b.a.d_2<PostActionPresenterImpl> create(
      b.b_2<PostActionPresenterImpl> postActionPresenterImplMembersInjector,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<SocialProvider> socialProvider,
      javax.a.a_2<AppMetadataHelper> metadataHelperProvider,
      javax.a.a_2<BriefcaseHelper> briefcaseHelperProvider) {
    return new PostActionPresenterImpl_Factory(
        postActionPresenterImplMembersInjector,
        contextProvider,
        socialProvider,
        metadataHelperProvider,
        briefcaseHelperProvider);
  }
}
