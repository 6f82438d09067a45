package com.instacart.shopper.referrals.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.view.DesignTextView;

/**
 * Holds the referrals history screen's views. All fields are final and assigned once in the
 * constructor.
 */
public final class ActivityReferralsHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DesignTextView referralsHistoryAmount;

  @NonNull
  public final RecyclerView referralsHistoryRecycleView;

  @NonNull
  public final TopNavigationLayout referralsHistoryTopbar;

  /**
   * Arguments are stored as given, with no runtime null check despite the annotations.
   */
  public ActivityReferralsHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull DesignTextView referralsHistoryAmount,
      @NonNull RecyclerView referralsHistoryRecycleView,
      @NonNull TopNavigationLayout referralsHistoryTopbar) {
    this.rootView = rootView;
    this.referralsHistoryAmount = referralsHistoryAmount;
    this.referralsHistoryRecycleView = referralsHistoryRecycleView;
    this.referralsHistoryTopbar = referralsHistoryTopbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
