package com.instacart.shopper.picking.item.view.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.row.RowView;
import com.instacart.shopper.picking.item.view.ItemViewSmall;

/**
 * Holds the views of one inflated small item layout. All four references are non-null by contract,
 * but the constructor does not check them.
 */
public final class FulfillmentItemSmallBinding implements ViewBinding {
  @NonNull
  public final ItemViewSmall rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final RowView customerNote;

  @NonNull
  public final RowView itemRow;

  @NonNull
  public final RowView replacementItemRow;

  /**
   * Callers must pass views found in the same inflated tree as rootView.
   */
  public FulfillmentItemSmallBinding(@NonNull ItemViewSmall rootView, @NonNull ImageView badge,
      @NonNull RowView customerNote, @NonNull RowView itemRow,
      @NonNull RowView replacementItemRow) {
    this.rootView = rootView;
    this.badge = badge;
    this.customerNote = customerNote;
    this.itemRow = itemRow;
    this.replacementItemRow = replacementItemRow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
