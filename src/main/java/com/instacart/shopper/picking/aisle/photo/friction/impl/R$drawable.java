package com.instacart.shopper.picking.aisle.photo.friction.impl;

/**
 * Drawable IDs for the aisle-photo friction screen. The private constructor prevents
 * instantiation.
 */
public final class R$drawable {
  /**
   * The field is static but not final, so it is not a constant expression and cannot be used as a
   * switch case label.
   */
  public static int aisle_photo_illustration = 0x7f0800b6;

  private R$drawable() {
  }
}
