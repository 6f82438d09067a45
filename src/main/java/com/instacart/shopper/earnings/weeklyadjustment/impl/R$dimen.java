package com.instacart.shopper.earnings.weeklyadjustment.impl;

/**
 * Android dimension resource ID; refer to it by name, never by number.
 */
public final class R$dimen {
  public static int is_icon_padding = 0x7f070230;

  private R$dimen() {
  }
}
