package com.instacart.shopper.checkout.rx.impl;

/**
 * Non-final layout ids, read at run time by callers.
 */
public final class R$layout {
  public static int activity_rx_checkout = 0x7f0d0080;

  public static int epoxy_rx_checkout_paymentcard = 0x7f0d0195;

  private R$layout() {
  }
}
