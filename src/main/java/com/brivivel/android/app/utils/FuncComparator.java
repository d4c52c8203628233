/*
 * Builds a Comparator from a key function. Each comparison hands the function and both objects to
 * Utils.compareKeys.
 */
package com.brivivel.android.app.utils;

import java.util.Comparator;

import rx.functions.Func1;

final class FuncComparator implements Comparator {
  private final Func1 func;

  private FuncComparator(Func1 func) {
    this.func = func;
  }

  public static Comparator of(Func1 func) {
    return new FuncComparator(func);
  }

  @Override
  public int compare(Object o1, Object o2) {
    return Utils.compareKeys(func, o1, o2);
  }
}
