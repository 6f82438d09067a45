package com.instacart.shopper.maps.utilities;

/**
 * A single raw resource ID; the class cannot be instantiated from outside.
 */
public final class R$raw {
  public static int gmaps_theme = 0x7f120005;

  private R$raw() {
  }
}
