package com.instacart.shopper.earnings.weeklyadjustment.impl.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * The root here is a TopNavigationLayout rather than a ConstraintLayout, so code that casts
 * getRoot() must expect that type.
 */
public final class ActivityWeeklyAdjustmentBinding implements ViewBinding {
  public final TopNavigationLayout rootView;

  public final TopNavigationLayout weeklyAdjustmentNav;

  public final SingleContextPoolEpoxyRecyclerView weeklyAdjustmentRecycler;

  /**
   * Stores the views exactly as passed, with no null checks.
   */
  public ActivityWeeklyAdjustmentBinding(TopNavigationLayout rootView,
      TopNavigationLayout weeklyAdjustmentNav,
      SingleContextPoolEpoxyRecyclerView weeklyAdjustmentRecycler) {
    this.rootView = rootView;
    this.weeklyAdjustmentNav = weeklyAdjustmentNav;
    this.weeklyAdjustmentRecycler = weeklyAdjustmentRecycler;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
