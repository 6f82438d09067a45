package com.instacart.shopper.batch.locationcheck.impl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the batch location check screen: a list, a progress indicator and one button under a
 * ConstraintLayout root.
 */
public final class IsActivityBatchLocationcheckBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the platform android.widget.Button, unlike the design-system Button used by the batch
   * reentry screen.
   */
  @NonNull
  public final Button isBatchLocationCheckButton;

  @NonNull
  public final ProgressBar isBatchLocationCheckProgress;

  @NonNull
  public final RecyclerView isBatchLocationCheckRecycler;

  public IsActivityBatchLocationcheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button isBatchLocationCheckButton,
      @NonNull ProgressBar isBatchLocationCheckProgress,
      @NonNull RecyclerView isBatchLocationCheckRecycler) {
    this.rootView = rootView;
    this.isBatchLocationCheckButton = isBatchLocationCheckButton;
    this.isBatchLocationCheckProgress = isBatchLocationCheckProgress;
    this.isBatchLocationCheckRecycler = isBatchLocationCheckRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
