package com.instacart.shopper.splash.screen.impl;

/**
 * Dimension id for the splash icon size; the class cannot be instantiated.
 */
public final class R$dimen {
  public static int splash_icon_size = 0x7f0705ae;

  private R$dimen() {
  }
}
