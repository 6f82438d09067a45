package com.instacart.shopper.picking.item.view.epoxy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.picking.item.view.ItemStatusView;
import com.instacart.shopper.picking.item.view.ItemViewSmall;

/**
 * Pairs a small item view with its status view under one LinearLayout root. Unlike the card
 * binding it has no bind method, so callers construct it directly.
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

}
