package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func0;

/**
 * Defers Utils.profileStatus for a fixed profile until call is made.
 */
final class ProfileStatusFunc implements Func0 {
  private final Profile profile;

  private ProfileStatusFunc(Profile profile) {
    this.profile = profile;
  }

  public static Func0 of(Profile profile) {
    return new ProfileStatusFunc(profile);
  }

  @Override
  public Object call() {
    return Utils.profileStatus(profile);
  }
}
