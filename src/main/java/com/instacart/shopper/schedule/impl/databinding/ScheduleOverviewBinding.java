package com.instacart.shopper.schedule.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.instacart.design.molecules.TabLayout;

/**
 * Binds the overview screen's ViewPager2 and TabLayout; getRoot returns the ConstraintLayout root,
 * and every field is final and set only in the constructor.
 */
public final class ScheduleOverviewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ViewPager2 scheduleOverviewPager;

  public final TabLayout tabLayout;

  public ScheduleOverviewBinding(ConstraintLayout rootView,
      ViewPager2 scheduleOverviewPager, TabLayout tabLayout) {
    this.rootView = rootView;
    this.scheduleOverviewPager = scheduleOverviewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
