package com.instacart.shopper.educational.carousel.impl;

/**
 * View IDs for the educational carousel layout; refer to them by name, never by number.
 */
public final class R$id {
  public static int carousel_items = 0x7f0a01eb;

  public static int carousel_topBar = 0x7f0a01ed;

  public static int loader = 0x7f0a0869;

  private R$id() {
  }
}
