package com.instacart.shopper.maps.utilities;

/**
 * Layout IDs here use the 0x7f0d prefix, as in the other R$layout classes.
 */
public final class R$layout {
  public static int is_map_fragment = 0x7f0d022f;

  private R$layout() {
  }
}
