package com.instacart.design.icon;

/**
 * Resolve these through Resources or ContextCompat. If a resource is a color state list, getColor
 * returns only its default color; per-state colors need getColorStateList.
 */
public final class R$color {
  public static int ds_button_detriment_background = 0x7f0600d0;

  public static int ds_button_detriment_lockup = 0x7f0600d1;

  public static int ds_button_disabled_background = 0x7f0600d2;

  public static int ds_button_secondary_background = 0x7f0600d3;

  public static int ds_button_secondary_lockup = 0x7f0600d4;

  public static int ds_coupon_button_background = 0x7f0600e6;

  public static int ds_icon_fill = 0x7f0600f6;

  public static int ds_placeholder_main = 0x7f06011b;

  public static int ds_placeholder_nested = 0x7f06011c;

  public static int ds_primary_inset_text_color_disabled = 0x7f060125;

  public static int ds_primary_inset_text_color_enabled = 0x7f060126;

  public static int ds_quick_action_text = 0x7f060127;

  public static int ds_radio_base = 0x7f060128;

  public static int ds_radio_disabled = 0x7f060129;

  public static int ds_selector_text = 0x7f06012e;

  public static int ds_selector_vote_content = 0x7f060130;

  public static int ds_selector_vote_content_pantry = 0x7f060131;

  public static int ds_tile_background = 0x7f060149;

  private R$color() {
  }
}
