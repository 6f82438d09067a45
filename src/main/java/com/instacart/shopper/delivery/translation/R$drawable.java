package com.instacart.shopper.delivery.translation;

/**
 * Holds a single drawable id. The private constructor keeps the class from being instantiated.
 */
public final class R$drawable {
  public static int ic_translated_by_google = 0x7f080546;

  private R$drawable() {
  }
}
