package com.instacart.shopper.earnings.batchsummary.impl;

/**
 * Static but not final, so a switch statement cannot use these as case labels.
 */
public final class R$string {
  public static int is_earnings_dayBatch_orderItemChangeList_higherWeight = 0x7f130786;

  public static int is_earnings_dayBatch_orderItemChangeList_lowerWeight = 0x7f130787;

  public static int is_earnings_dayBatch_orderItemChangeList_replacedSeparator = 0x7f130788;

  public static int is_earnings_dayBatch_summary = 0x7f130789;

  private R$string() {
  }
}
