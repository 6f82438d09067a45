package com.instacart.shopper.maps.utilities;

/**
 * Non-final, so these cannot serve as annotation values or switch constants.
 */
public final class R$dimen {
  public static int is_medium_marker_padding = 0x7f070235;

  public static int is_small_marker_padding = 0x7f07025a;

  private R$dimen() {
  }
}
