package com.instacart.shopper.earnings.cashout.impl;

/**
 * Non-final static ids are not compile-time constants, so they cannot be used as switch case
 * labels.
 */
public final class R$drawable {
  public static int orientation_cashout_tips = 2131232414;

  private R$drawable() {
  }
}
