/*
 * Holds the views of the scan-helper screen: a ConstraintLayout root, a footer button, a recycler
 * view and a top navigation bar, all set once in the constructor; getRoot returns the root.
 */
package com.instacart.shopper.checkout.publix.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class ActivityCheckoutPublixScanQrHelperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FooterButton btn;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView recycler;

  @NonNull
  public final TopNavigationLayout topNav;

  /**
   * Arguments come in the order button, navigation bar, recycler, which differs from the field
   * order; callers must follow this signature.
   */
  public ActivityCheckoutPublixScanQrHelperBinding(@NonNull ConstraintLayout rootView,
      @NonNull FooterButton btn, @NonNull TopNavigationLayout topNav,
      @NonNull SingleContextPoolEpoxyRecyclerView recycler) {
    this.rootView = rootView;
    this.btn = btn;
    this.recycler = recycler;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
