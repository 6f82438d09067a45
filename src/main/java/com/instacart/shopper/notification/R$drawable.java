package com.instacart.shopper.notification;

/**
 * Drawable ID holder. The private constructor blocks instances.
 */
public final class R$drawable {
  public static int ic_shopper = 2131232056;

  private R$drawable() {
  }
}
