package com.instacart.shopper.checkout.bypass.impl;

/**
 * The card description has two states, awaiting scan and scan complete, and each uses its own
 * string.
 */
public final class R$string {
  public static int bypass_checkout_scan_barcode_cannot_scan_code = 0x7f1301c5;

  public static int bypass_checkout_scan_barcode_card_content_description = 0x7f1301c6;

  public static int bypass_checkout_scan_barcode_card_description_awaiting_scan = 0x7f1301c7;

  public static int bypass_checkout_scan_barcode_card_description_scan_complete = 0x7f1301c8;

  public static int bypass_checkout_scan_barcode_title = 0x7f1301c9;

  private R$string() {
  }
}
