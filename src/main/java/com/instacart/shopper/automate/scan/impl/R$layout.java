package com.instacart.shopper.automate.scan.impl;

/**
 * Static, non-final layout IDs, read at run time rather than inlined as constants.
 */
public final class R$layout {
  public static int activity_automate_scan_item = 0x7f0d0025;

  public static int activity_automate_scan_location = 0x7f0d0026;

  public static int activity_manual_barcode_entry = 0x7f0d0065;

  public static int automate_location_item = 0x7f0d00b0;

  public static int fragment_loading = 0x7f0d01ab;

  /**
   * A private constructor means this class is never instantiated.
   */
  private R$layout() {
  }
}
