/*
 * Defers reading config.data.features until call. SearchEngine passes it to Utils.nullSafe with an
 * empty-list fallback.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.config.AppStageConfig;

import rx.functions.Func0;

final class FeatureListSupplier implements Func0 {
  private final AppStageConfig config;

  private FeatureListSupplier(AppStageConfig config) {
    this.config = config;
  }

  public static Func0 of(AppStageConfig config) {
    return new FeatureListSupplier(config);
  }

  @Override
  public Object call() {
    // The field is read at call time, so it reflects config.data as it stands then.
    return config.data.features;
  }
}
