package com.instacart.shopper.earnings.transaction.history.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * Holds the views of the transaction history screen so callers avoid repeated lookups by ID. Every
 * field is final and set once in the constructor.
 */
public final class ActivityTransactionHistoryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TopNavigationLayout transactionHistoryNav;

  public final SingleContextPoolEpoxyRecyclerView transactionHistoryRecyclerView;

  /**
   * Stores the three views exactly as passed, with no null checks, so callers must supply views
   * from the inflated layout.
   */
  public ActivityTransactionHistoryBinding(ConstraintLayout rootView,
      TopNavigationLayout transactionHistoryNav,
      SingleContextPoolEpoxyRecyclerView transactionHistoryRecyclerView) {
    this.rootView = rootView;
    this.transactionHistoryNav = transactionHistoryNav;
    this.transactionHistoryRecyclerView = transactionHistoryRecyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
