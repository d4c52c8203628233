package com.hannesdorfmann.fragmentargs;

import com.brivivel.android.app.fragments.LikesListFragment;
import com.brivivel.android.app.fragments.LikesListFragmentBuilder;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;

/**
 * The app's FragmentArgs injector, in the form FragmentArgs generates: FragmentArgs.inject finds it
 * by name and it hands each fragment its arguments through its builder.
 */
public final class AutoFragmentArgInjector implements FragmentArgsInjector {

  @Override
  public void inject(Object target) {
    Class<?> targetClass = target.getClass();
    // Matches on the exact runtime class, so a subclass of either fragment gets nothing injected
    // here.
    String targetName = targetClass.getCanonicalName();

    // A target that matches neither check falls through both and is left untouched.
    if (LikesListFragment.class.getName().equals(targetName)) {
      LikesListFragmentBuilder.injectArguments((LikesListFragment) target);
      return;
    }

    if (AttendeeProfileFragment.class.getName().equals(targetName)) {
      AttendeeProfileFragmentBuilder.injectArguments((AttendeeProfileFragment) target);
      return;
    }
  }
}
