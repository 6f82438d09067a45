package com.instacart.shopper.store_busyness;

/**
 * Holds the resource ID of the shadow color used by the store busyness card.
 */
public final class R$color {
  public static int store_busyness_card_info_shadow_color;

  static {
    store_busyness_card_info_shadow_color = 2131100866;
  }

  private R$color() {
  }
}
