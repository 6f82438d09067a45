package com.instacart.shopper.permissions.impl;

/**
 * Ids of the string array resources that hold the background location instructions.
 */
public final class R$array {
  public static int share_background_location_settings_instructions = 2130903058;

  public static int share_background_location_simple_instructions_post_request = 2130903059;

  public static int share_background_location_simple_instructions_pre_request = 2130903060;

  private R$array() {
  }
}
