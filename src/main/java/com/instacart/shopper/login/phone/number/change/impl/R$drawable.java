package com.instacart.shopper.login.phone.number.change.impl;

/**
 * The private constructor below keeps this a holder of static IDs only.
 */
public final class R$drawable {
  public static int front_of_license_illustration = 0x7f080418;

  private R$drawable() {
  }
}
