package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.events.Event;

import java.util.Comparator;

final class EventComparator implements Comparator {
  private static final EventComparator instance = new EventComparator();

  private EventComparator() {
  }

  public static Comparator get() {
    return instance;
  }

  @Override
  public int compare(Object o1, Object o2) {
    // Both arguments must be Event instances, or the cast throws.
    return Utils.compareEvents((Event) o1, (Event) o2);
  }
}
