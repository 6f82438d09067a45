package com.instacart.shopper.earnings.weeklysummary.impl.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * Holds the weekly earnings list and its ProgressBar spinner next to a ConstraintLayout root. All
 * three are final and set only in the constructor.
 */
public final class EarningsWeekActivityBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SingleContextPoolEpoxyRecyclerView isEarningsList;

  public final ProgressBar isEarningsSpinner;

  public EarningsWeekActivityBinding(ConstraintLayout rootView,
      SingleContextPoolEpoxyRecyclerView isEarningsList,
      ProgressBar isEarningsSpinner) {
    this.rootView = rootView;
    this.isEarningsList = isEarningsList;
    this.isEarningsSpinner = isEarningsSpinner;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
