package com.instacart.shopper.receipt.scan.impl;

/**
 * The three is_invalid_receiptid ids are separate strings: a title plus two message variants.
 * Fields are non-final, so they cannot be switch case labels.
 */
public final class R$string {
  public static int is_invalid_receiptid = 2131953624;

  public static int is_invalid_receiptid_message_forcemark = 2131953625;

  public static int is_invalid_receiptid_message_scan = 2131953626;

  public static int receipt_title_header = 2131955195;

  public static int text_scan_receipt = 2131956464;

  public static int text_unable_to_scan_receipt = 2131956526;

  public static int title_enter_receipt_barcode_number = 2131956564;

  private R$string() {
  }
}
