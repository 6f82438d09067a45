package com.instacart.shopper.picking.item.search.impl;

/**
 * Drawable resource id for the item search screen; never instantiated.
 */
public final class R$drawable {
  public static int item_search_plu_code = 0x7f0805dc;

  private R$drawable() {
  }
}
