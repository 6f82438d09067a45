package com.instacart.shopper.receipt.scan.impl;

/**
 * Fields are non-final, so they cannot be switch case labels.
 */
public final class R$id {
  public static int container = 2131362576;

  public static int is_receiptScan_barcodeLayout = 2131363683;

  public static int is_receiptScan_footerButton = 2131363684;

  public static int is_receiptScan_header = 2131363685;

  public static int is_receiptScan_topNav = 2131363686;

  private R$id() {
  }
}
