package com.instacart.shopper.dashboard.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.row.RowView;
import com.instacart.shopper.dashboard.view.InventoryCardCell;

/**
 * Inventory card binding: a single RowView inside the InventoryCardCell root, both fixed at
 * construction.
 */
public final class CellInventoryCardBinding implements ViewBinding {
  @NonNull
  public final InventoryCardCell rootView;

  @NonNull
  public final RowView row;

  public CellInventoryCardBinding(@NonNull InventoryCardCell rootView, @NonNull RowView row) {
    this.rootView = rootView;
    this.row = row;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
