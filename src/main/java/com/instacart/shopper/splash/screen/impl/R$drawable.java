package com.instacart.shopper.splash.screen.impl;

/**
 * Drawable id for the splash icon; the class cannot be instantiated.
 */
public final class R$drawable {
  public static int ic_splash_carrot = 0x7f08053d;

  private R$drawable() {
  }
}
