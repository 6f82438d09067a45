package com.instacart.shopper.educational.carousel.impl;

/**
 * Android layout resource ID; refer to it by name, never by number.
 */
public final class R$layout {
  public static int activity_educational_carousel = 0x7f0d0041;

  private R$layout() {
  }
}
