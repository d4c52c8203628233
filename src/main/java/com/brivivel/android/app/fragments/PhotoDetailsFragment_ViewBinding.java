/*
 * Finds the photo details screen's pager, toolbar, app bar, toolbar title and social actions
 * layout in the inflated view, and stores them in the fragment's fields. unbind nulls those fields
 * and is single-use.
 */
package com.brivivel.android.app.fragments;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.CustomToolbarTitle;

public class PhotoDetailsFragment_ViewBinding implements Unbinder {
  private PhotoDetailsFragment target;

  public PhotoDetailsFragment_ViewBinding(PhotoDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or has the wrong type, so the layout must contain
    // all five views.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", CustomToolbarTitle.class);
    // A plain View, so no type check is made for this field.
    target.socialActionsView = Utils.findRequiredView(source, R.id.social_actions_layout, "field 'socialActionsView'");
  }

  @Override
  public void unbind() {
    PhotoDetailsFragment target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.toolbarTitle = null;
    target.socialActionsView = null;
  }
}
