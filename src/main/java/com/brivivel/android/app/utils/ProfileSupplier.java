package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func0;

/**
 * Defers Utils.profileSupplierValue for a fixed profile until call is made.
 */
final class ProfileSupplier implements Func0 {
  private final Profile profile;

  private ProfileSupplier(Profile profile) {
    this.profile = profile;
  }

  public static Func0 of(Profile profile) {
    return new ProfileSupplier(profile);
  }

  @Override
  public Object call() {
    return Utils.profileSupplierValue(profile);
  }
}
