package com.instacart.shopper.maps.utilities;

/**
 * Only one string ID; callers read it at runtime since it is not final.
 */
public final class R$string {
  public static int map_turn_on_location_to_delivery = 0x7f130b1b;

  private R$string() {
  }
}
