package com.instacart.shopper.picking.item.view;

/**
 * Layout resource ids for the large, small and status item views, for use with an inflater.
 */
public final class R$layout {
  public static int fulfillment_item_large = 2131558839;

  public static int fulfillment_item_small = 2131558840;

  public static int item_status_view = 2131559007;

  private R$layout() {
  }
}
