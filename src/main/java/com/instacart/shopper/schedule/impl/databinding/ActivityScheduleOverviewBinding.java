package com.instacart.shopper.schedule.impl.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;

/**
 * Both fields have type TopNavigationLayout; getRoot returns rootView, not scheduleOverviewTopBar.
 */
public final class ActivityScheduleOverviewBinding implements ViewBinding {
  public final TopNavigationLayout rootView;

  public final TopNavigationLayout scheduleOverviewTopBar;

  public ActivityScheduleOverviewBinding(TopNavigationLayout rootView,
      TopNavigationLayout scheduleOverviewTopBar) {
    this.rootView = rootView;
    this.scheduleOverviewTopBar = scheduleOverviewTopBar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
