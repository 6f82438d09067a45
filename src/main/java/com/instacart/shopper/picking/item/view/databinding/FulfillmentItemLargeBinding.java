/*
 * Holds a large item view with two of its children, a customer note row and an item card, as final
 * fields. The constructor only stores what it is given and looks nothing up, so the caller must
 * pass views from one layout.
 */
package com.instacart.shopper.picking.item.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.row.RowView;
import com.instacart.shopper.ids.shopper.item.legacy.FulfillmentItemView;
import com.instacart.shopper.picking.item.view.ItemViewLarge;

public final class FulfillmentItemLargeBinding implements ViewBinding {
  @NonNull
  public final ItemViewLarge rootView;

  @NonNull
  public final RowView customerNote;

  @NonNull
  public final FulfillmentItemView itemCard;

  public FulfillmentItemLargeBinding(@NonNull ItemViewLarge rootView,
      @NonNull RowView customerNote, @NonNull FulfillmentItemView itemCard) {
    this.rootView = rootView;
    this.customerNote = customerNote;
    this.itemCard = itemCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
