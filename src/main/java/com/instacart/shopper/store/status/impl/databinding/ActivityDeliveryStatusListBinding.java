package com.instacart.shopper.store.status.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.instacart.design.organisms.TopNavigationLayout;

/**
 * Binding for the delivery status list. tabLayout here is the Material TabLayout, unlike the
 * design-system one in ActivityIssuesBinding.
 */
public final class ActivityDeliveryStatusListBinding implements ViewBinding {
  @NonNull
  public final TopNavigationLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TopNavigationLayout topNav;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * rootView and topNav share a type, so their order must not be swapped; getRoot returns
   * rootView.
   */
  public ActivityDeliveryStatusListBinding(@NonNull TopNavigationLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabLayout,
      @NonNull TopNavigationLayout topNav, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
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
