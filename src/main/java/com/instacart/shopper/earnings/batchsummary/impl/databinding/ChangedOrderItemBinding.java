package com.instacart.shopper.earnings.batchsummary.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Item views live inside the nested orderItemChange binding, not as direct fields here.
 */
public final class ChangedOrderItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ItemOrderItemChangeBinding orderItemChange;

  public ChangedOrderItemBinding(@NonNull FrameLayout rootView,
      @NonNull ItemOrderItemChangeBinding orderItemChange) {
    this.rootView = rootView;
    this.orderItemChange = orderItemChange;
  }

  /**
   * Returns the outer FrameLayout, not the root of orderItemChange.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
