package com.instacart.shopper.store.status.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.instacart.design.molecules.TabLayout;
import com.instacart.design.organisms.TopNavigationLayout;

/**
 * tabLayout is the design-system TabLayout, not the Material one. Code written against one is not
 * interchangeable with the other.
 */
public final class ActivityIssuesBinding implements ViewBinding {
  @NonNull
  public final TopNavigationLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TopNavigationLayout topNav;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * rootView and topNav are both TopNavigationLayout; getRoot returns rootView.
   */
  public ActivityIssuesBinding(@NonNull TopNavigationLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull TopNavigationLayout topNav,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.topNav = topNav;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
