package com.instacart.design.icon;

/**
 * These IDs name dimension resources, not sizes. getDimensionPixelSize rounds to whole pixels,
 * while getDimension keeps the fraction. Both scale with screen density, so one ID can yield
 * different numbers on different devices. The fields are not final, so they cannot be used as
 * switch case labels.
 */
public final class R$dimen {
  public static int ds_add_item_custom_width = 0x7f0700dc;

  public static int ds_add_item_icon_size = 0x7f0700dd;

  public static int ds_add_item_icon_size_custom = 0x7f0700de;

  public static int ds_add_item_icon_size_small = 0x7f0700df;

  public static int ds_add_item_small_width = 0x7f0700e0;

  public static int ds_add_item_width = 0x7f0700e1;

  public static int ds_button_internal_horizontal_padding = 0x7f0700e7;

  public static int ds_button_internal_min_height = 0x7f0700e8;

  public static int ds_footer_elevation = 0x7f0700fc;

  public static int ds_footer_height = 0x7f0700fd;

  public static int ds_footer_vertical_button_padding = 0x7f0700fe;

  public static int ds_loading_generic_height = 0x7f07013a;

  public static int ds_loading_generic_radius = 0x7f07013b;

  public static int ds_loading_generic_width = 0x7f07013c;

  public static int ds_quick_action_gap = 0x7f070161;

  public static int ds_quick_action_width = 0x7f070162;

  public static int ds_radio_point_radius = 0x7f070163;

  public static int ds_radio_radius = 0x7f070164;

  public static int ds_radio_stroke = 0x7f070165;

  public static int ds_radius_button_large = 0x7f070168;

  public static int ds_radius_button_small = 0x7f070169;

  public static int ds_radius_tile = 0x7f070172;

  public static int ds_slider_handle_inset = 0x7f07017e;

  public static int ds_slider_icon_inset = 0x7f07017f;

  public static int ds_slider_min_height = 0x7f070180;

  public static int ds_stepper_instructions_size = 0x7f070197;

  public static int ds_stepper_instructions_size_long_text = 0x7f070198;

  public static int ds_switch_hotspot_size = 0x7f07019b;

  public static int ds_switch_min_padding = 0x7f07019c;

  public static int ds_switch_rail_half_height = 0x7f07019d;

  public static int ds_switch_rail_height = 0x7f07019e;

  public static int ds_switch_rail_width = 0x7f07019f;

  public static int ds_switch_thumb_elevation = 0x7f0701a0;

  public static int ds_switch_thumb_padding = 0x7f0701a1;

  public static int ds_switch_thumb_radius = 0x7f0701a2;

  private R$dimen() {
  }
}
