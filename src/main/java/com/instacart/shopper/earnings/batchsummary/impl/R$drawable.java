package com.instacart.shopper.earnings.batchsummary.impl;

public final class R$drawable {
  public static int is_refunded = 0x7f0805b5;

  public static int is_replaced = 0x7f0805b6;

  public static int is_tip_reimbursement = 0x7f0805cd;

  public static int is_weight_adjusted = 0x7f0805d9;

  /**
   * The private constructor stops this holder from being instantiated elsewhere.
   */
  private R$drawable() {
  }
}
