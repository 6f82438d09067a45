package com.instacart.shopper.communication;

/**
 * Color resource ID. The field is not final, so its value is read at run time.
 */
public final class R$color {
  public static int carousel_selector = 2131099704;

  private R$color() {
  }
}
