/*
 * Binds the delivery status details layout to typed view references. Either inflate overload
 * builds the view tree and always hands it to bind. bind looks up each required child by id, and
 * the constructor stores the found views in public final fields. The layout's root is itself the
 * top navigation layout, so rootView and topNav name one object. When a required child is missing,
 * bind throws rather than returning a binding with gaps.
 */
package com.instacart.shopper.store.status.impl.databinding;

import com.instacart.shopper.store.status.impl.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
 * Holds one view per required id in the layout; the fields are final and set once, so callers read
 * them directly without further lookups.
 */
public final class ActivityDeliveryStatusDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as topNav because the layout's root carries the
   * top_nav id.
   */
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

  /**
   * Assigns each argument to its field without checks; bind is the path that ensures every
   * argument was found in the layout.
   */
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

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container; the caller adds getRoot where it is needed.
   */
  @NonNull
  public static ActivityDeliveryStatusDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryStatusDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // stays false here and is done by addView below, so the returned view is the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_delivery_status_details, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, including one not created by inflate here; the
   * lookups run in the order of the fields.
   */
  @NonNull
  public static ActivityDeliveryStatusDetailsBinding bind(@NonNull View rootView) {
    // The first required child that is absent ends the search, and its id names the error.
    int id;
    // The labeled block works as a forward jump: each break skips the constructor call and lands
    // on the throw, with id still holding the id that was not found.
    missingId: {
      id = R.id.bags_info;
      // Example: with bags_info found but bags_locations absent, id already holds bags_locations
      // when the break runs, so the error names that view and no later id is tried.
      RowView bagsInfo = ViewBindings.findChildViewById(rootView, id);
      if (bagsInfo == null) {
        break missingId;
      }

      id = R.id.bags_locations;
      ISBagsLocationsView bagsLocations = ViewBindings.findChildViewById(rootView, id);
      if (bagsLocations == null) {
        break missingId;
      }

      id = R.id.bags_locations_bottom_divider;
      DividerView bagsLocationsBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bagsLocationsBottomDivider == null) {
        break missingId;
      }

      id = R.id.bags_locations_top_divider;
      DividerView bagsLocationsTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (bagsLocationsTopDivider == null) {
        break missingId;
      }

      id = R.id.cancel_order_button;
      Button cancelOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderButton == null) {
        break missingId;
      }

      id = R.id.customer_details;
      RowView customerDetails = ViewBindings.findChildViewById(rootView, id);
      if (customerDetails == null) {
        break missingId;
      }

      id = R.id.delivery_state_tag;
      RowView deliveryStateTag = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStateTag == null) {
        break missingId;
      }

      id = R.id.handoff_slider;
      ShopperComposeView handoffSlider = ViewBindings.findChildViewById(rootView, id);
      if (handoffSlider == null) {
        break missingId;
      }

      id = R.id.items_info;
      RowView itemsInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemsInfo == null) {
        break missingId;
      }

      id = R.id.items_info_bottom_divider;
      DividerView itemsInfoBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemsInfoBottomDivider == null) {
        break missingId;
      }

      id = R.id.shopper_details;
      RowView shopperDetails = ViewBindings.findChildViewById(rootView, id);
      if (shopperDetails == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.top_nav;
      // The root view is the one with this id.
      TopNavigationLayout topNav = (TopNavigationLayout) rootView;
      if (topNav == null) {
        break missingId;
      }

      return new ActivityDeliveryStatusDetailsBinding((TopNavigationLayout) rootView, bagsInfo, bagsLocations, bagsLocationsBottomDivider, bagsLocationsTopDivider, cancelOrderButton, customerDetails, deliveryStateTag, handoffSlider, itemsInfo, itemsInfoBottomDivider, shopperDetails, swipeRefresh, topNav);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends with
    // something like id/cancel_order_button.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers of bind and
    // inflate never receive a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
