package com.instacart.shopper.login.utils;

/**
 * A single drawable ID; the private constructor blocks instances.
 */
public final class R$drawable {
  public static int ic_plus_1 = 0x7f08051b;

  private R$drawable() {
  }
}
