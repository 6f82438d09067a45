package com.instacart.shopper.receipt.check.impl;

/**
 * Fields are non-final, so they cannot be switch case labels.
 */
public final class R$drawable {
  public static int is_give_receipt_to_customer = 2131232145;

  public static int is_keep_receipts = 2131232162;

  public static int orientation_receipt_photo1 = 2131232436;

  public static int orientation_receipt_photo2 = 2131232437;

  private R$drawable() {
  }
}
