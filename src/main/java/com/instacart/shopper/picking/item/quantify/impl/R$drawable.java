package com.instacart.shopper.picking.item.quantify.impl;

/**
 * Drawable resource IDs. They are non-final, so the values are read at run time.
 */
public final class R$drawable {
  public static int orientation_item_weight = 2131232429;

  public static int orientation_partial_replacement = 2131232434;

  private R$drawable() {
  }
}
