package com.instacart.shopper.picking.utils.impl;

/**
 * String IDs. The fields are non-final, so callers read them at runtime and can't switch on them.
 */
public final class R$string {
  public static int is_invalid_app_go_to_support_button_text = 2131953621;

  public static int is_invalid_app_message = 2131953622;

  public static int is_invalid_app_title = 2131953623;

  public static int is_low_disk_space_instruction = 2131953676;

  public static int text_item_not_found_in_database = 2131956387;

  public static int text_location_why = 2131956395;

  public static int text_please_turn_on_location_services = 2131956425;

  private R$string() {
  }
}
