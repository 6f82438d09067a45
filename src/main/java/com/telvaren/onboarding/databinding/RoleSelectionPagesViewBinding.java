package com.telvaren.onboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.instacart.shopper.picking.item.view.ISSwipeDisabledViewPager;

/**
 * The root and roleSelectionViewPager share the swipe-disabled pager type; getRoot returns
 * rootView, and the tabs are held separately as a TabLayout.
 */
public final class RoleSelectionPagesViewBinding implements ViewBinding {
  @NonNull
  public final ISSwipeDisabledViewPager rootView;

  @NonNull
  public final TabLayout roleSelectionTabs;

  @NonNull
  public final ISSwipeDisabledViewPager roleSelectionViewPager;

  public RoleSelectionPagesViewBinding(@NonNull ISSwipeDisabledViewPager rootView,
      @NonNull TabLayout roleSelectionTabs,
      @NonNull ISSwipeDisabledViewPager roleSelectionViewPager) {
    this.rootView = rootView;
    this.roleSelectionTabs = roleSelectionTabs;
    this.roleSelectionViewPager = roleSelectionViewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
