/*
 * Binds an order item view whose root is an ISOrderItemSingleView and whose one child of interest,
 * the order_item_row view, is wrapped in its own ViewOrderItemRowBinding.
 */
package com.instacart.shopper.picking.view.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.shopper.picking.view.ISOrderItemSingleView;
import com.instacart.shopper.picking.view.R;

public final class ViewOrderItemBinding implements ViewBinding {
  public final ISOrderItemSingleView rootView;

  public final ViewOrderItemRowBinding orderItemRow;

  public ViewOrderItemBinding(ISOrderItemSingleView rootView,
      ViewOrderItemRowBinding orderItemRow) {
    this.rootView = rootView;
    this.orderItemRow = orderItemRow;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewOrderItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.order_item_row;
      View orderItemRow = ViewBindings.findChildViewById(rootView, id);
      if (orderItemRow == null) {
        break missingId;
      }
      // Delegates to the row binding, which checks the row's own children; its exception for a
      // missing inner view passes straight through this method rather than through the missingId
      // path.
      ViewOrderItemRowBinding binding_orderItemRow = ViewOrderItemRowBinding.bind(orderItemRow);

      return new ViewOrderItemBinding((ISOrderItemSingleView) rootView, binding_orderItemRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
