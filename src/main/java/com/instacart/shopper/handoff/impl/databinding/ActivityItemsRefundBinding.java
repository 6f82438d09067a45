/*
 * Keeps typed references to the four required child views of the activity_items_refund layout and
 * to its ConstraintLayout root. inflate expands the layout and hands it to bind. bind finds each
 * child by id, throws when the first one is absent, and otherwise builds the binding.
 */
package com.instacart.shopper.handoff.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.handoff.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.ids.compose.ShopperComposeView;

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

  /**
   * Assigns the references without validation; bind is the route that confirms every view exists
   * under the given root before this runs.
   */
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

    public static ActivityItemsRefundBinding inflate(LayoutInflater inflater) {
        // A convenience form with a null parent and no attach, so the root's XML layout parameters
        // are not applied to any container.
        return inflate(inflater, null, false);
    }

    public static ActivityItemsRefundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; when attachToParent is true the view is added
        // afterwards with addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_items_refund, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityItemsRefundBinding bind(View rootView) {
        // Starts at 0 but is replaced before each lookup, so at the throw it names the view that
        // came back null.
        int id = 0;
        // Lookups run in the order recycler view, refund button, swipe refresh, toolbar. A null at
        // any step breaks out here, and the remaining ids are never tried.
        missingId: {
            id = R.id.items_refund_recyclerView;
            RecyclerView itemsRefundRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (itemsRefundRecyclerView == null) {
                break missingId;
            }
            id = R.id.items_refund_refundButton;
            ShopperComposeView itemsRefundRefundButton = ViewBindings.findChildViewById(rootView, id);
            if (itemsRefundRefundButton == null) {
                break missingId;
            }
            id = R.id.items_refund_swipeRefresh;
            SwipeRefreshLayout itemsRefundSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (itemsRefundSwipeRefresh == null) {
                break missingId;
            }
            id = R.id.toolbar_primary_layout;
            TopNavigationLayout toolbarPrimaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarPrimaryLayout == null) {
                break missingId;
            }
            // Reached only when all four views are non-null; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new ActivityItemsRefundBinding((ConstraintLayout) rootView, itemsRefundRecyclerView, itemsRefundRefundButton, itemsRefundSwipeRefresh, toolbarPrimaryLayout);
        }
        // Example: with toolbar_primary_layout absent, the first three lookups succeed, id ends as
        // R.id.toolbar_primary_layout, and getResourceName turns it into
        // package:id/toolbar_primary_layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
