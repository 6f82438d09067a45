package com.instacart.shopper.checkout.rx.impl;

/**
 * Non-final, so callers read the drawable id at run time.
 */
public final class R$drawable {
  public static int ic_rx_toolbar = 0x7f080527;

  private R$drawable() {
  }
}
