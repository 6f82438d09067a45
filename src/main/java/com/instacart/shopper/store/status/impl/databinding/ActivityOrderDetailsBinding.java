package com.instacart.shopper.store.status.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.loading.GenericLoading;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;
import com.instacart.shopper.ids.compose.ShopperComposeView;

/**
 * deviceAssignmentButton is the design-system Button, not android.widget.Button as
 * cancelOrderButton is in the details binding.
 */
public final class ActivityOrderDetailsBinding implements ViewBinding {
  @NonNull
  public final TopNavigationLayout rootView;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView content;

  @NonNull
  public final Button deviceAssignmentButton;

  @NonNull
  public final ShopperComposeView handoffSlider;

  @NonNull
  public final GenericLoading loading;

  @NonNull
  public final ShopperComposeView sheetCompose;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TopNavigationLayout topNav;

  /**
   * handoffSlider and sheetCompose are both ShopperComposeView, and rootView and topNav are both
   * TopNavigationLayout. Swapping either pair compiles but binds the wrong view.
   */
  public ActivityOrderDetailsBinding(@NonNull TopNavigationLayout rootView,
      @NonNull SingleContextPoolEpoxyRecyclerView content, @NonNull Button deviceAssignmentButton,
      @NonNull ShopperComposeView handoffSlider, @NonNull GenericLoading loading,
      @NonNull ShopperComposeView sheetCompose, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TopNavigationLayout topNav) {
    this.rootView = rootView;
    this.content = content;
    this.deviceAssignmentButton = deviceAssignmentButton;
    this.handoffSlider = handoffSlider;
    this.loading = loading;
    this.sheetCompose = sheetCompose;
    this.swipeRefresh = swipeRefresh;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
