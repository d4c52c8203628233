package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func0;

/**
 * Defers Utils.profileValue for a fixed profile until call is made.
 */
final class ProfileValueFunc implements Func0 {
  private final Profile profile;

  private ProfileValueFunc(Profile profile) {
    this.profile = profile;
  }

  public static Func0 of(Profile profile) {
    return new ProfileValueFunc(profile);
  }

  @Override
  public Object call() {
    return Utils.profileValue(profile);
  }
}
