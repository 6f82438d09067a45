package com.instacart.shopper.checkout.barcode.compliance.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * Constructor parameters run topNavBar then recycler, the reverse of field order. Their types
 * differ, so a swapped call will not compile.
 */
public final class ActivityBarcodeComplianceBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SingleContextPoolEpoxyRecyclerView recycler;

  public final TopNavigationLayout topNavBar;

  public ActivityBarcodeComplianceBinding(ConstraintLayout rootView,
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
