package com.instacart.shopper.vehicle.capture.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;
import com.instacart.shopper.onboarding.utils.views.FooterButtons;

/**
 * Holds the vehicle capture screen: epoxy list, footer buttons and top bar.
 */
public final class ActivityVehicleCaptureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView epoxyRecycler;

  @NonNull
  public final FooterButtons footerButtons;

  @NonNull
  public final TopNavigationLayout topNavBar;

  /**
   * Each argument has its own type, so misordered arguments fail to compile; null is not checked
   * at runtime.
   */
  public ActivityVehicleCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingleContextPoolEpoxyRecyclerView epoxyRecycler,
      @NonNull FooterButtons footerButtons, @NonNull TopNavigationLayout topNavBar) {
    this.rootView = rootView;
    this.epoxyRecycler = epoxyRecycler;
    this.footerButtons = footerButtons;
    this.topNavBar = topNavBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
