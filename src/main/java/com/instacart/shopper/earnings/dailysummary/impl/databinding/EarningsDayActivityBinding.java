package com.instacart.shopper.earnings.dailysummary.impl.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * Binds earnings_day_activity: a list and a spinner under a ConstraintLayout root, fixed at
 * construction.
 */
public final class EarningsDayActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView isEarningsList;

  @NonNull
  public final ProgressBar isEarningsSpinner;

  public EarningsDayActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingleContextPoolEpoxyRecyclerView isEarningsList,
      @NonNull ProgressBar isEarningsSpinner) {
    this.rootView = rootView;
    this.isEarningsList = isEarningsList;
    this.isEarningsSpinner = isEarningsSpinner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
