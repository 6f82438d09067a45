package com.instacart.shopper.picking.item.search.impl;

/**
 * Layout id for the item search screen, bound by ActivityItemSearchV2Binding.
 */
public final class R$layout {
  public static int activity_item_search_v2 = 0x7f0d0062;

  private R$layout() {
  }
}
