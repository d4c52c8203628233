/*
 * Packs likesCount, showPhotos and threadId into a Bundle for a new LikesListFragment;
 * injectArguments later copies them back into the fragment's fields.
 */
package com.brivivel.android.app.fragments;

import android.os.Bundle;

/**
 * Builds LikesListFragment with its arguments, in FragmentArgs' generated form.
 */
public final class LikesListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public LikesListFragmentBuilder(int likesCount, boolean showPhotos, String threadId) {
    mArguments.putInt("likesCount", likesCount);
    mArguments.putBoolean("showPhotos", showPhotos);
    mArguments.putString("threadId", threadId);
  }

  /**
   * Only threadId is required. A missing likesCount or showPhotos reads as 0 or false, and a
   * fragment with no Bundle at all throws IllegalStateException.
   */
  public static final void injectArguments(LikesListFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("threadId")) {
      throw new IllegalStateException("required argument threadId is not set");
    }
    fragment.likesCount = args.getInt("likesCount");
    fragment.showPhotos = args.getBoolean("showPhotos");
    fragment.threadId = args.getString("threadId");
  }

  public LikesListFragment build() {
    LikesListFragment fragment = new LikesListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
