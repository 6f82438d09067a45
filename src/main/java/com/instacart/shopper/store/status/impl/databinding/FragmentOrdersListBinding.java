package com.instacart.shopper.store.status.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class FragmentOrdersListBinding implements ViewBinding {
  @NonNull
  public final SingleContextPoolEpoxyRecyclerView rootView;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView orders;

  /**
   * Both arguments share a type. Keep rootView first, because getRoot returns it.
   */
  public FragmentOrdersListBinding(@NonNull SingleContextPoolEpoxyRecyclerView rootView,
      @NonNull SingleContextPoolEpoxyRecyclerView orders) {
    this.rootView = rootView;
    this.orders = orders;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
