package com.instacart.shopper.picking.digital.scales;

/**
 * Drawable resource ID; resolve it through Resources rather than using the number itself.
 */
public final class R$drawable {
  public static int digital_scales_education_icon_checkout = 2131231455;

  private R$drawable() {
  }
}
