/*
 * Creates AttendeeProfileFragment with the attendee id stored in an argument Bundle, and later
 * copies that id from the arguments into the fragment's attendeeId field. build, or the static
 * newAttendeeProfileFragment, must set the arguments before injectArguments runs; otherwise
 * injectArguments throws IllegalStateException.
 */
package com.brivivel.android.app.fragments.profiles;

import android.os.Bundle;

/**
 * Builds AttendeeProfileFragment with its argument, in FragmentArgs' generated form.
 */
public final class AttendeeProfileFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public AttendeeProfileFragmentBuilder(String attendeeId) {
    mArguments.putString("attendeeId", attendeeId);
  }

  public static AttendeeProfileFragment newAttendeeProfileFragment(String attendeeId) {
    return new AttendeeProfileFragmentBuilder(attendeeId).build();
  }

  public static final void injectArguments(AttendeeProfileFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // The key's presence is checked, not its value. A missing key fails here even though getString
    // would have returned null, while a null id that was put under the key passes.
    if (!args.containsKey("attendeeId")) {
      throw new IllegalStateException("required argument attendeeId is not set");
    }
    fragment.attendeeId = args.getString("attendeeId");
  }

  public AttendeeProfileFragment build() {
    AttendeeProfileFragment fragment = new AttendeeProfileFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
