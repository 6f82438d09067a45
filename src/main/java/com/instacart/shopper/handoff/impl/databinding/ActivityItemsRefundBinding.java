package com.instacart.shopper.handoff.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.ids.compose.ShopperComposeView;

/**
 * Holds a fixed set of five views from one layout. The fields are final, so rebinding needs a new
 * instance.
 */
public final class ActivityItemsRefundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemsRefundRecyclerView;

  @NonNull
  public final ShopperComposeView itemsRefundRefundButton;

  @NonNull
  public final SwipeRefreshLayout itemsRefundSwipeRefresh;

  @NonNull
  public final TopNavigationLayout toolbarPrimaryLayout;

  public ActivityItemsRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemsRefundRecyclerView,
      @NonNull ShopperComposeView itemsRefundRefundButton,
      @NonNull SwipeRefreshLayout itemsRefundSwipeRefresh,
      @NonNull TopNavigationLayout toolbarPrimaryLayout) {
    this.rootView = rootView;
    this.itemsRefundRecyclerView = itemsRefundRecyclerView;
    this.itemsRefundRefundButton = itemsRefundRefundButton;
    this.itemsRefundSwipeRefresh = itemsRefundSwipeRefresh;
    this.toolbarPrimaryLayout = toolbarPrimaryLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
