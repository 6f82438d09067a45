package com.instacart.shopper.earnings.dailysummary.impl;

/**
 * Layout id for the day earnings screen. This class is never instantiated.
 */
public final class R$layout {
  public static int earnings_day_activity = 2131558779;

  private R$layout() {
  }
}
