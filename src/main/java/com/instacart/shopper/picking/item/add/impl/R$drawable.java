package com.instacart.shopper.picking.item.add.impl;

/**
 * Drawable resource ID; load it through Resources, not by its value.
 */
public final class R$drawable {
  public static int ic_no_alcohol = 2131232000;

  private R$drawable() {
  }
}
