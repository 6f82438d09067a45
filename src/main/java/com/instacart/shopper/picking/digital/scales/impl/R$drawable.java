package com.instacart.shopper.picking.digital.scales.impl;

/**
 * Drawable resource IDs for this module; resolve them through Resources before drawing.
 */
public final class R$drawable {
  public static int digital_scales_education_image = 2131231457;

  public static int look_up_item = 2131232227;

  public static int scan_barcode = 2131232670;

  public static int split_large_quantities = 2131232702;

  private R$drawable() {
  }
}
