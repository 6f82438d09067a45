package com.instacart.shopper.earnings.batchsummary.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * Binding for the summary screen's recycler view, progress bar and tip animation; all references
 * are final.
 */
public final class EarningsBatchSummaryActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LottieAnimationView tipAnimation;

  /**
   * Stores each argument as given; no null check is performed.
   */
  public EarningsBatchSummaryActivityBinding(@NonNull FrameLayout rootView,
      @NonNull SingleContextPoolEpoxyRecyclerView epoxyRecyclerView, @NonNull ProgressBar loading,
      @NonNull LottieAnimationView tipAnimation) {
    this.rootView = rootView;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.loading = loading;
    this.tipAnimation = tipAnimation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
