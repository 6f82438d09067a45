/*
 * Binds the order details layout, whose root is the top navigation layout, to seven typed
 * references. They are a SingleContextPoolEpoxyRecyclerView for content, a device assignment
 * button, two compose views, a loading view, a swipe refresh container and topNav. Both inflate
 * overloads end in bind, which checks the children in field order and then casts the root for
 * topNav. Nothing is cached between calls; each inflate or bind builds a new binding with its own
 * lookups.
 */
package com.instacart.shopper.store.status.impl.databinding;

import com.instacart.shopper.store.status.impl.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.loading.GenericLoading;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;
import com.instacart.shopper.ids.compose.ShopperComposeView;

public final class ActivityOrderDetailsBinding implements ViewBinding {
  @NonNull
  public final TopNavigationLayout rootView;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView content;

  /**
   * Button here is the design library's molecule type, not android.widget.Button; the lookup
   * result is assigned to this type, so a view of another class under this id would fail the cast.
   */
  @NonNull
  public final Button deviceAssignmentButton;

  /**
   * handoffSlider and sheetCompose share one type, so only their ids tell them apart during
   * lookup.
   */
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

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // The first required child that is absent ends the search, and its id names the error.
    int id;
    // Six child lookups precede the root cast; the first absent one stops the block. For example,
    // with loading missing the error names loading even if sheet_compose is missing too.
    missingId: {
      id = R.id.content;
      SingleContextPoolEpoxyRecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.device_assignment_button;
      Button deviceAssignmentButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceAssignmentButton == null) {
        break missingId;
      }

      id = R.id.handoff_slider;
      ShopperComposeView handoffSlider = ViewBindings.findChildViewById(rootView, id);
      if (handoffSlider == null) {
        break missingId;
      }

      id = R.id.loading;
      GenericLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.sheet_compose;
      ShopperComposeView sheetCompose = ViewBindings.findChildViewById(rootView, id);
      if (sheetCompose == null) {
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

      // rootView is cast again here rather than reusing topNav; both refer to the same instance.
      return new ActivityOrderDetailsBinding((TopNavigationLayout) rootView, content, deviceAssignmentButton, handoffSlider, loading, sheetCompose, swipeRefresh, topNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
