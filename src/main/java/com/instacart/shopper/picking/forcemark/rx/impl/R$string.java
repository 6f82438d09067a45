package com.instacart.shopper.picking.forcemark.rx.impl;

/**
 * String resource IDs; resolve them via getString before showing them.
 */
public final class R$string {
  public static int text_cant_scan_barcode = 2131956323;

  public static int text_invalid_barcode = 2131956381;

  public static int text_rx_forcemark_title_v2 = 2131956462;

  private R$string() {
  }
}
