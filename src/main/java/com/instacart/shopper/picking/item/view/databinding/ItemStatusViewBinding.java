/*
 * Wraps a layout whose root is itself a single RowView, so getRoot returns that row and there are
 * no child fields.
 */
package com.instacart.shopper.picking.item.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.row.RowView;

public final class ItemStatusViewBinding implements ViewBinding {
  @NonNull
  public final RowView rootView;

  public ItemStatusViewBinding(@NonNull RowView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
