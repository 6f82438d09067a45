package com.instacart.shopper.automate.scan.impl;

/**
 * Static but not final, so these string IDs cannot be used as switch case labels.
 */
public final class R$string {
  public static int enter_barcode_manually = 0x7f1303f2;

  public static int item_location_verification_cant_scan_item = 0x7f130a38;

  public static int item_location_verification_enter_barcode_manually = 0x7f130a3a;

  /**
   * The invalid-location and location-fail strings are separate title and message pairs.
   */
  public static int item_location_verification_invalid_location_message = 0x7f130a3b;

  public static int item_location_verification_invalid_location_title = 0x7f130a3c;

  public static int item_location_verification_item_fail_message = 0x7f130a3d;

  public static int item_location_verification_item_fail_title = 0x7f130a3e;

  public static int item_location_verification_location_fail_message = 0x7f130a3f;

  public static int item_location_verification_location_fail_title = 0x7f130a40;

  public static int item_location_verification_scan_item = 0x7f130a41;

  public static int item_location_verification_scan_location = 0x7f130a43;

  public static int locate_scan_again = 0x7f130aaf;

  public static int locate_scan_error_message = 0x7f130ab0;

  public static int locate_scan_error_title = 0x7f130ab1;

  /**
   * Each manual entry mode (any, item, location) has its own title, sub title and input hint.
   */
  public static int manual_entry_any_input_hint = 0x7f130b0b;

  public static int manual_entry_any_sub_title = 0x7f130b0c;

  public static int manual_entry_any_title = 0x7f130b0d;

  public static int manual_entry_item_input_hint = 0x7f130b0e;

  public static int manual_entry_item_sub_title = 0x7f130b0f;

  public static int manual_entry_item_title = 0x7f130b10;

  public static int manual_entry_location_input_hint = 0x7f130b11;

  public static int manual_entry_location_sub_title = 0x7f130b12;

  public static int manual_entry_location_title = 0x7f130b13;

  public static int manual_entry_scan_again = 0x7f130b14;

  public static int manual_entry_skip_verification = 0x7f130b15;

  public static int manual_entry_submit = 0x7f130b16;

  /**
   * Scan error strings come as title and message pairs sharing a prefix, such as
   * scan_item_error_title and scan_item_error_message.
   */
  public static int scan_item_error_message = 0x7f130f56;

  public static int scan_item_error_title = 0x7f130f57;

  public static int scan_item_scan_again = 0x7f130f58;

  public static int scan_item_subtitle = 0x7f130f59;

  public static int scan_item_title = 0x7f130f5a;

  public static int scan_location_error_message = 0x7f130f60;

  public static int scan_location_error_title = 0x7f130f61;

  public static int scan_location_items_on_shelf = 0x7f130f62;

  public static int scan_location_scan_again = 0x7f130f63;

  public static int scan_location_success = 0x7f130f64;

  public static int scan_location_title = 0x7f130f65;

  public static int try_again = 0x7f1313ab;

  /**
   * A private constructor means this class is never instantiated.
   */
  private R$string() {
  }
}
