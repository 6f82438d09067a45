package com.instacart.shopper.dashboard.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.row.RowView;
import com.instacart.shopper.dashboard.view.OrderStatusCardCell;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * Order-status card: title and viewAll rows around orderStatuses, the same list type the
 * active-orders card uses. All fields are final and required.
 */
public final class CellOrderStatusCardBinding implements ViewBinding {
  @NonNull
  public final OrderStatusCardCell rootView;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView orderStatuses;

  @NonNull
  public final RowView title;

  @NonNull
  public final RowView viewAll;

  public CellOrderStatusCardBinding(@NonNull OrderStatusCardCell rootView,
      @NonNull SingleContextPoolEpoxyRecyclerView orderStatuses, @NonNull RowView title,
      @NonNull RowView viewAll) {
    this.rootView = rootView;
    this.orderStatuses = orderStatuses;
    this.title = title;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
