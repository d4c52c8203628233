/*
 * A ButterKnife action that passes its fixed index, each view and that view's list position to
 * Utils.showOnlyAt.
 */
package com.brivivel.android.app.utils;

import android.view.View;

import butterknife.ButterKnife;

final class IndexedViewAction implements ButterKnife.Action {
  private final int index;

  private IndexedViewAction(int index) {
    this.index = index;
  }

  public static ButterKnife.Action of(int index) {
    return new IndexedViewAction(index);
  }

  @Override
  public void apply(View view, int i) {
    Utils.showOnlyAt(index, view, i);
  }
}
