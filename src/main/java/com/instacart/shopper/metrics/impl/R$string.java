package com.instacart.shopper.metrics.impl;

/**
 * String IDs for the empty daily summary. The fields are not final.
 */
public final class R$string {
  public static int no_daily_summary_description = 2131954786;

  public static int no_daily_summary_title = 2131954787;

  private R$string() {
  }
}
