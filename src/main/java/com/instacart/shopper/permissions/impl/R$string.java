package com.instacart.shopper.permissions.impl;

/**
 * Ids of the string resources for the location and notification prompts. The private constructor
 * blocks instances, so the fields are only read statically.
 */
public final class R$string {
  public static int is_empty_string = 2131953567;

  public static int is_enable_location = 2131953568;

  public static int is_share_location = 2131954044;

  public static int is_share_location_reasoning = 2131954045;

  public static int is_turn_on_notifications = 2131954164;

  public static int is_turn_on_notifications_reasoning = 2131954165;

  public static int share_background_location_reasoning = 2131955645;

  public static int text_turnon_location_googlelocationaccuracy = 2131956523;

  public static int text_turnon_location_highaccuracy = 2131956524;

  private R$string() {
  }
}
