package com.instacart.shopper.empty.state.recommendations.impl;

/**
 * Android dimension resource IDs for these layouts; refer to them by name, never by number.
 */
public final class R$dimen {
  public static int header_icon_outline_weight = 0x7f0701b8;

  public static int is_bestTimeToShop_chart_height = 0x7f070203;

  public static int is_bestTimeToShop_chart_horizontal_margin = 0x7f070204;

  public static int is_storeRecommendations_divider_height = 0x7f07026a;

  private R$dimen() {
  }
}
