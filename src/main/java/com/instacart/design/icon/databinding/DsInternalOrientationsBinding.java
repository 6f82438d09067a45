package com.instacart.design.icon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.orientations.Orientations;

/**
 * Binds the Orientations screen: a top bar, a ViewPager2 of pages, a TabLayout used as the page
 * indicator, and one Button.
 */
public final class DsInternalOrientationsBinding implements ViewBinding {
  @NonNull
  public final Orientations rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ViewPager2 orientationsPager;

  @NonNull
  public final TabLayout pageIndicator;

  @NonNull
  public final TopNavigationLayout topNavBar;

  /**
   * All five references are stored exactly as given; nothing here checks them against null.
   */
  public DsInternalOrientationsBinding(@NonNull Orientations rootView, @NonNull Button button,
      @NonNull ViewPager2 orientationsPager, @NonNull TabLayout pageIndicator,
      @NonNull TopNavigationLayout topNavBar) {
    this.rootView = rootView;
    this.button = button;
    this.orientationsPager = orientationsPager;
    this.pageIndicator = pageIndicator;
    this.topNavBar = topNavBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
