package com.instacart.shopper.checkout.publix.impl;

/**
 * Layout ids, non-final for the same reason as the other id holders, so callers look them up at
 * run time.
 */
public final class R$layout {
  public static int activity_checkout_publix_scan_qr = 0x7f0d0032;

  public static int activity_checkout_publix_scan_qr_helper = 0x7f0d0033;

  private R$layout() {
  }
}
