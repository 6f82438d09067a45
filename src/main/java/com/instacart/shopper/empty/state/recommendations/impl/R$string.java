package com.instacart.shopper.empty.state.recommendations.impl;

/**
 * Android string resource IDs for store and parking text; refer to them by name, never by number.
 */
public final class R$string {
  public static int parkingRecommendations_defaultName = 0x7f130d07;

  public static int storeRecommendations_address_format = 0x7f131055;

  public static int storeRecommendations_navigate_content_description = 0x7f131056;

  public static int storeRecommendations_separator = 0x7f131057;

  private R$string() {
  }
}
