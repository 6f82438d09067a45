/*
 * Holds a card layout whose LinearLayout root contains a large item view and an item status view.
 * bind finds the item first, then the status, and returns a holder only when both exist.
 */
package com.instacart.shopper.picking.item.view.epoxy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.shopper.picking.item.view.ItemStatusView;
import com.instacart.shopper.picking.item.view.ItemViewLarge;
import com.instacart.shopper.picking.item.view.epoxy.R;

public final class ItemCardEpoxyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemViewLarge item;

  @NonNull
  public final ItemStatusView itemStatus;

  public ItemCardEpoxyBinding(@NonNull LinearLayout rootView, @NonNull ItemViewLarge item,
      @NonNull ItemStatusView itemStatus) {
    this.rootView = rootView;
    this.item = item;
    this.itemStatus = itemStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardEpoxyBinding bind(@NonNull View rootView) {
    // Tracks the id currently looked up so the error names the missing view.
    int id;
    missingId: {
      id = R.id.item;
      // The cast assumes the view with this id is an ItemViewLarge; another type throws
      // ClassCastException instead of the missing-view error.
      ItemViewLarge item = (ItemViewLarge) ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.item_status;
      ItemStatusView itemStatus = (ItemStatusView) ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root itself must be a LinearLayout.
      return new ItemCardEpoxyBinding((LinearLayout) rootView, item, itemStatus);
    }
    // getResourceName renders the int id as package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
