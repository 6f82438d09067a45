package com.instacart.shopper.sourced.images.orientation.impl;

/**
 * Drawable ids for the front and back orientation images; the class cannot be instantiated.
 */
public final class R$drawable {
  public static int marketing_cranberry_sauce_back = 0x7f080606;

  public static int marketing_cranberry_sauce_front = 0x7f080607;

  private R$drawable() {
  }
}
