package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func0;

/**
 * Defers Utils.profileField for a fixed profile until call is made.
 */
final class ProfileFieldFunc implements Func0 {
  private final Profile profile;

  private ProfileFieldFunc(Profile profile) {
    this.profile = profile;
  }

  public static Func0 of(Profile profile) {
    return new ProfileFieldFunc(profile);
  }

  @Override
  public Object call() {
    return Utils.profileField(profile);
  }
}
