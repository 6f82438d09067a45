package com.instacart.shopper.checkout.publix.impl;

/**
 * String ids are non-final, so callers read each value at run time; the text itself lives in the
 * resources.
 */
public final class R$string {
  public static int is_got_it = 0x7f1307bb;

  public static int is_publixScanQr_cannotScan_detrimental = 0x7f1308f0;

  public static int is_publixScanQr_cannotScan_section1 = 0x7f1308f1;

  public static int is_publixScanQr_cannotScan_section1_row1 = 0x7f1308f2;

  public static int is_publixScanQr_cannotScan_section1_row2 = 0x7f1308f3;

  public static int is_publixScanQr_cannotScan_section1_row3 = 0x7f1308f4;

  public static int is_publixScanQr_cannotScan_section2 = 0x7f1308f5;

  public static int is_publixScanQr_cannotScan_section2_row1 = 0x7f1308f6;

  public static int is_publixScanQr_cannotScan_section2_row2 = 0x7f1308f7;

  public static int is_publixScanQr_cannotScan_section2_row3 = 0x7f1308f8;

  public static int is_publixScanQr_cannotScan_section2_row4 = 0x7f1308f9;

  public static int is_publixScanQr_cannotScan_title = 0x7f1308fa;

  public static int publix_scan_qr_fallback = 0x7f130dc7;

  public static int publix_scan_qr_instructions = 0x7f130dc8;

  public static int scan_qr_code = 0x7f130f67;

  private R$string() {
  }
}
