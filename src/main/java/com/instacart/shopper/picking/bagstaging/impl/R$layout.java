package com.instacart.shopper.picking.bagstaging.impl;

public final class R$layout {
  /**
   * These are non-final ints, so they work as runtime arguments but not as constant expressions.
   */
  public static int activity_staging_bag_restage=0x7f0d008d;
  public static int activity_staging_bags=0x7f0d008e;
  public static int bag_staging_location_row_toggled_for_input=0x7f0d00b3;
  public static int bag_staging_printerless=0x7f0d00b4;
  public static int bag_staging_scan_qr=0x7f0d00b5;
  public static int dialog_education=0x7f0d011d;

  private R$layout() {
  }
}
