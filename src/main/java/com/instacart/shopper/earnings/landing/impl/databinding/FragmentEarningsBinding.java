package com.instacart.shopper.earnings.landing.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.ids.compose.ShopperComposeView;

/**
 * Holds the root ConstraintLayout and the compose view; fields are final, so set once here.
 */
public final class FragmentEarningsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShopperComposeView earningsLandingComposeView;

  public FragmentEarningsBinding(ConstraintLayout rootView,
      ShopperComposeView earningsLandingComposeView) {
    this.rootView = rootView;
    this.earningsLandingComposeView = earningsLandingComposeView;
  }

  /**
   * Returns the ConstraintLayout root, not the compose view, even though both are held.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
