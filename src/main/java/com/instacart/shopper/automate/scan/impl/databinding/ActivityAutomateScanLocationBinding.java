package com.instacart.shopper.automate.scan.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.ids.shopper.loading.legacy.FullScreenLoading;

/**
 * Holds this layout's views in final fields set once in the constructor. Nothing here checks for
 * null.
 */
public final class ActivityAutomateScanLocationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FooterButton enterManually;

  public final FullScreenLoading loading;

  public final RecyclerView scanLocationList;

  public final TopNavigationLayout scanLocationNav;

  public ActivityAutomateScanLocationBinding(ConstraintLayout rootView,
      FooterButton enterManually, FullScreenLoading loading,
      RecyclerView scanLocationList, TopNavigationLayout scanLocationNav) {
    this.rootView = rootView;
    this.enterManually = enterManually;
    this.loading = loading;
    this.scanLocationList = scanLocationList;
    this.scanLocationNav = scanLocationNav;
  }

  /**
   * Returns the ConstraintLayout passed in, not any of the child views.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
