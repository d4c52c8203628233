/*
 * Builds GlobalSearchPresenterImpl instances for Dagger. Each get() takes a fresh value from each
 * of the four providers, constructs the presenter, then runs the members injector on it before
 * returning it. The static create method only wraps the constructor and hands the factory back
 * typed as a Factory.
 */
package com.brivivel.android.app.mvp.search;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GlobalSearchPresenterImpl_Factory implements Factory<GlobalSearchPresenterImpl> {
  /**
   * Applies injected fields and methods after construction. MembersInjectors.injectMembers returns
   * the same instance it was given.
   */
  private final MembersInjector<GlobalSearchPresenterImpl> globalSearchPresenterImplMembersInjector;
  /**
   * The providers are queried on every get(), so any reuse of these arguments depends on the
   * providers, not on this factory.
   */
  private final Provider<RpcApi> rpcApiProvider;
  private final Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;
  private final Provider<com.yheriatovych.reductor.Cursor<HubSettings>> hubSettingsCursorProvider;
  private final Provider<com.yheriatovych.reductor.Cursor<AppConfigs.State>> configCursorProvider;

  public GlobalSearchPresenterImpl_Factory(
      MembersInjector<GlobalSearchPresenterImpl> globalSearchPresenterImplMembersInjector,
      Provider<RpcApi> rpcApiProvider,
      Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<com.yheriatovych.reductor.Cursor<HubSettings>> hubSettingsCursorProvider,
      Provider<com.yheriatovych.reductor.Cursor<AppConfigs.State>> configCursorProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider surfaces
    // later, when get() calls it.
    assert globalSearchPresenterImplMembersInjector != null;
    this.globalSearchPresenterImplMembersInjector = globalSearchPresenterImplMembersInjector;
    assert rpcApiProvider != null;
    this.rpcApiProvider = rpcApiProvider;
    assert appColorsCursorProvider != null;
    this.appColorsCursorProvider = appColorsCursorProvider;
    assert hubSettingsCursorProvider != null;
    this.hubSettingsCursorProvider = hubSettingsCursorProvider;
    assert configCursorProvider != null;
    this.configCursorProvider = configCursorProvider;
  }

  @Override
  public GlobalSearchPresenterImpl get() {
    // The constructor runs before member injection, so injected members are not yet set while the
    // constructor executes.
    return MembersInjectors.injectMembers(
        globalSearchPresenterImplMembersInjector,
        new GlobalSearchPresenterImpl(
          rpcApiProvider.get(), appColorsCursorProvider.get(), hubSettingsCursorProvider.get(), configCursorProvider.get()));
  }

  /**
   * Equivalent to calling the constructor directly; it adds no caching or scoping.
   */
  public static Factory<GlobalSearchPresenterImpl> create(
      MembersInjector<GlobalSearchPresenterImpl> globalSearchPresenterImplMembersInjector,
      Provider<RpcApi> rpcApiProvider,
      Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<com.yheriatovych.reductor.Cursor<HubSettings>> hubSettingsCursorProvider,
      Provider<com.yheriatovych.reductor.Cursor<AppConfigs.State>> configCursorProvider) {
    return new GlobalSearchPresenterImpl_Factory(
        globalSearchPresenterImplMembersInjector, rpcApiProvider, appColorsCursorProvider, hubSettingsCursorProvider, configCursorProvider);
  }
}
