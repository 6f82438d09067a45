package com.instacart.shopper.dashboard.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.row.RowView;
import com.instacart.design.selectors.PillsContainer;
import com.instacart.shopper.dashboard.view.ActiveOrdersCardCell;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * Holds the views of one active-orders card so callers reach them without lookups. Every field is
 * set once in the constructor and never reassigned.
 */
public final class CellActiveOrdersCardBinding implements ViewBinding {
  @NonNull
  public final ActiveOrdersCardCell rootView;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView activeOrders;

  @NonNull
  public final PillsContainer pills;

  @NonNull
  public final RowView title;

  @NonNull
  public final RowView viewAll;

  public CellActiveOrdersCardBinding(@NonNull ActiveOrdersCardCell rootView,
      @NonNull SingleContextPoolEpoxyRecyclerView activeOrders, @NonNull PillsContainer pills,
      @NonNull RowView title, @NonNull RowView viewAll) {
    this.rootView = rootView;
    this.activeOrders = activeOrders;
    this.pills = pills;
    this.title = title;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The card cell itself is the root that gets attached to a parent.
    return rootView;
  }
}
