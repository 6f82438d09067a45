package com.instacart.shopper.picking.plu.verify.impl;

/**
 * Drawable id for the PLU code illustration.
 */
public final class R$drawable {
  public static int plu_code_illustration = 2131232464;

  private R$drawable() {
  }
}
