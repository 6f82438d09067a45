package com.instacart.shopper.checkout.publix.impl;

/**
 * Static but not final, so code that uses the id reads it at run time instead of inlining it.
 */
public final class R$drawable {
  public static int is_qr_code_helper = 0x7f0805b2;

  private R$drawable() {
  }
}
