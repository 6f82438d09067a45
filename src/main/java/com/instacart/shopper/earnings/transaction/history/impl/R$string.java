package com.instacart.shopper.earnings.transaction.history.impl;

/**
 * String ids for failed and processing status labels and the title.
 */
public final class R$string {
  private R$string() {
  }

  public static int transaction_failed = 2131956642;

  public static int transaction_history_title = 2131956643;

  public static int transaction_processing = 2131956644;
}
