package com.instacart.shopper.receipt.scan.impl;

/**
 * Layout ids for inflation. Fields are non-final, so they cannot be switch case labels.
 */
public final class R$layout {
  public static int is_activity_receipt_scan = 2131558925;

  public static int scan_receipt_header = 2131559207;

  private R$layout() {
  }
}
