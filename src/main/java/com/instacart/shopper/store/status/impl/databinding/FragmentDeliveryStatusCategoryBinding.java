package com.instacart.shopper.store.status.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class FragmentDeliveryStatusCategoryBinding implements ViewBinding {
  @NonNull
  public final SingleContextPoolEpoxyRecyclerView rootView;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView statuses;

  /**
   * Both arguments are SingleContextPoolEpoxyRecyclerView. Passing them in the wrong order
   * compiles, but it changes what getRoot returns.
   */
  public FragmentDeliveryStatusCategoryBinding(
      @NonNull SingleContextPoolEpoxyRecyclerView rootView,
      @NonNull SingleContextPoolEpoxyRecyclerView statuses) {
    this.rootView = rootView;
    this.statuses = statuses;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
