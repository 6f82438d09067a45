package com.instacart.shopper.earnings.batchsummary.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.view.DesignTextView;

/**
 * Fields are final, so a binding never points at different views after construction.
 */
public final class BatchTipCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button batchTipCardThanksButton;

  @NonNull
  public final DesignTextView batchTipCardTitle;

  public BatchTipCardBinding(@NonNull CardView rootView,
      @NonNull Button batchTipCardThanksButton, @NonNull DesignTextView batchTipCardTitle) {
    this.rootView = rootView;
    this.batchTipCardThanksButton = batchTipCardThanksButton;
    this.batchTipCardTitle = batchTipCardTitle;
  }

  /**
   * Always returns the CardView given at construction.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
