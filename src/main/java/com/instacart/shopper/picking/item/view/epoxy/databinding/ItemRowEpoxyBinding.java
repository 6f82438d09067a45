/*
 * Holds a row layout whose LinearLayout root contains a small item view and an item status view.
 * Each field is final and non-null, so a holder exists only after both children were found.
 */
package com.instacart.shopper.picking.item.view.epoxy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.shopper.picking.item.view.ItemStatusView;
import com.instacart.shopper.picking.item.view.ItemViewSmall;
import com.instacart.shopper.picking.item.view.epoxy.R;

/**
 * Pairs a small item view with its status view under one LinearLayout root.
 */
public final class ItemRowEpoxyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemViewSmall item;

  @NonNull
  public final ItemStatusView itemStatus;

  public ItemRowEpoxyBinding(@NonNull LinearLayout rootView, @NonNull ItemViewSmall item,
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

  /**
   * Finds both children under rootView and wraps them, as the card binding does for its large
   * item view.
   */
  @NonNull
  public static ItemRowEpoxyBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it holds the id that failed, with item checked
    // before item_status.
    int id;
    missingId: {
      id = R.id.item;
      // A view with this id that is not an ItemViewSmall throws ClassCastException, not the
      // missing-view exception.
      ItemViewSmall item = (ItemViewSmall) ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.item_status;
      ItemStatusView itemStatus = (ItemStatusView) ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      return new ItemRowEpoxyBinding((LinearLayout) rootView, item, itemStatus);
    }
    // Converts the failing id to its resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
