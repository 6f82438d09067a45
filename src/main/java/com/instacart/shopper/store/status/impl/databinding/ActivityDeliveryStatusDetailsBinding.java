package com.instacart.shopper.store.status.impl.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.DividerView;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.row.RowView;
import com.instacart.shopper.ids.compose.ShopperComposeView;
import com.instacart.shopper.util.batch.postshopping.ISBagsLocationsView;

/**
 * Holds references to the views of the delivery status details screen. It creates no views and
 * only stores what the constructor receives.
 */
public final class ActivityDeliveryStatusDetailsBinding implements ViewBinding {
  @NonNull
  public final TopNavigationLayout rootView;

  @NonNull
  public final RowView bagsInfo;

  @NonNull
  public final ISBagsLocationsView bagsLocations;

  @NonNull
  public final DividerView bagsLocationsBottomDivider;

  @NonNull
  public final DividerView bagsLocationsTopDivider;

  @NonNull
  public final Button cancelOrderButton;

  @NonNull
  public final RowView customerDetails;

  @NonNull
  public final RowView deliveryStateTag;

  @NonNull
  public final ShopperComposeView handoffSlider;

  @NonNull
  public final RowView itemsInfo;

  @NonNull
  public final DividerView itemsInfoBottomDivider;

  @NonNull
  public final RowView shopperDetails;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TopNavigationLayout topNav;

  public ActivityDeliveryStatusDetailsBinding(@NonNull TopNavigationLayout rootView,
      @NonNull RowView bagsInfo, @NonNull ISBagsLocationsView bagsLocations,
      @NonNull DividerView bagsLocationsBottomDivider, @NonNull DividerView bagsLocationsTopDivider,
      @NonNull Button cancelOrderButton, @NonNull RowView customerDetails,
      @NonNull RowView deliveryStateTag, @NonNull ShopperComposeView handoffSlider,
      @NonNull RowView itemsInfo, @NonNull DividerView itemsInfoBottomDivider,
      @NonNull RowView shopperDetails, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TopNavigationLayout topNav) {
    this.rootView = rootView;
    this.bagsInfo = bagsInfo;
    this.bagsLocations = bagsLocations;
    this.bagsLocationsBottomDivider = bagsLocationsBottomDivider;
    this.bagsLocationsTopDivider = bagsLocationsTopDivider;
    this.cancelOrderButton = cancelOrderButton;
    this.customerDetails = customerDetails;
    this.deliveryStateTag = deliveryStateTag;
    this.handoffSlider = handoffSlider;
    this.itemsInfo = itemsInfo;
    this.itemsInfoBottomDivider = itemsInfoBottomDivider;
    this.shopperDetails = shopperDetails;
    this.swipeRefresh = swipeRefresh;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
