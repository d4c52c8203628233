package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func0;

/**
 * Defers Utils.profileCount for a fixed profile until call is made.
 */
final class ProfileCountFunc implements Func0 {
  private final Profile profile;

  private ProfileCountFunc(Profile profile) {
    this.profile = profile;
  }

  public static Func0 of(Profile profile) {
    return new ProfileCountFunc(profile);
  }

  @Override
  public Object call() {
    return Utils.profileCount(profile);
  }
}
