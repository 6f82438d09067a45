package com.instacart.shopper.picking.digital.scales.intro.impl;

/**
 * Drawable resource IDs; load them through Resources rather than storing the numbers.
 */
public final class R$drawable {
  public static int education_sheet_apple_image = 2131231756;

  public static int education_sheet_header_image = 2131231757;

  public static int education_sheet_scan_barcode_image = 2131231758;

  private R$drawable() {
  }
}
