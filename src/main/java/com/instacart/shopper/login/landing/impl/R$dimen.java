package com.instacart.shopper.login.landing.impl;

public final class R$dimen {
  public static int sheet_corner_20 = 0x7f0705a3;

  /**
   * The private constructor keeps other classes from creating instances of this ID holder.
   */
  private R$dimen() {
  }
}
