/*
 * Binds a FrameLayout root that wraps one included item-change layout, exposing that inner layout
 * as a nested ItemOrderItemChangeBinding instead of as a plain view.
 */
package com.instacart.shopper.earnings.batchsummary.impl.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.earnings.batchsummary.impl.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ChangedOrderItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ItemOrderItemChangeBinding orderItemChange;

  public ChangedOrderItemBinding(@NonNull FrameLayout rootView,
      @NonNull ItemOrderItemChangeBinding orderItemChange) {
    this.rootView = rootView;
    this.orderItemChange = orderItemChange;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ChangedOrderItemBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.order_item_change;
            // Only the included view's own id is checked here; its five children are checked by
            // the nested bind below.
            View orderItemChangeView = ViewBindings.findChildViewById(rootView, id);
            if (orderItemChangeView == null) {
                break missingId;
            }
            // The nested bind throws its own exception, so a missing child is reported under its
            // inner id, such as is_orderItemChange_itemDesc1, not order_item_change.
            ItemOrderItemChangeBinding orderItemChange = ItemOrderItemChangeBinding.bind(orderItemChangeView);
            return new ChangedOrderItemBinding((FrameLayout) rootView, orderItemChange);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
