package com.instacart.shopper.delivering.util;

/**
 * Not final, so these values cannot be used where Java requires a constant expression.
 */
public final class R$drawable {
  public static int delivery_illustration = 0x7f0802d8;

  public static int get_help = 0x7f08041b;

  private R$drawable() {
  }
}
