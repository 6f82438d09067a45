package com.instacart.shopper.picking.item.quantify.multiscan;

/**
 * Drawable resource IDs for the multiscan screens. The fields are not final.
 */
public final class R$drawable {
  public static int orientation_scannable_item_weight = 2131232439;

  private R$drawable() {
  }
}
