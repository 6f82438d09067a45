package com.instacart.shopper.checkout.bypass.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class ActivityBypassCheckoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SingleContextPoolEpoxyRecyclerView recycler;

  public final TopNavigationLayout topNavBar;

  /**
   * Parameter order is topNavBar then recycler, opposite to field order. The distinct types stop a
   * swapped call from compiling.
   */
  public ActivityBypassCheckoutBinding(ConstraintLayout rootView,
      TopNavigationLayout topNavBar, SingleContextPoolEpoxyRecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.topNavBar = topNavBar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
