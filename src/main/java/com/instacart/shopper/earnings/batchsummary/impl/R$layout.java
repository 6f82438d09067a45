package com.instacart.shopper.earnings.batchsummary.impl;

/**
 * These layout fields are not final, so none of them can appear as a switch case constant.
 */
public final class R$layout {
  public static int batch_summary_timeline_step = 0x7f0d00bc;

  public static int batch_summary_timeline_step_subtitle = 0x7f0d00bd;

  public static int batch_tip_card = 0x7f0d00be;

  public static int changed_order_header = 0x7f0d00e1;

  public static int changed_order_item = 0x7f0d00e2;

  public static int earnings_batch_summary_activity = 0x7f0d017a;

  public static int item_order_item_change = 0x7f0d0250;

  private R$layout() {
  }
}
