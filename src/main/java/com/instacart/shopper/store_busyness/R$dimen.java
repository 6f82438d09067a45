package com.instacart.shopper.store_busyness;

/**
 * Dimension resource IDs for the store busyness map markers, logos and info window. Each field
 * holds an ID, not a size, so resolve it through Resources before use.
 */
public final class R$dimen {
  public static int store_busyness_card_info_nav_button_size;

  public static int store_busyness_card_info_shadow_size;

  public static int store_busyness_cluster_logo_stacks_horizontal_offset;

  public static int store_busyness_demand_indicator_size;

  public static int store_busyness_info_window_vertical_offset;

  public static int store_busyness_store_logo_border_width;

  public static int store_busyness_store_logo_size;

  public static int store_busyness_zoom_to_stores_map_padding;

  public static int store_info_window_horizontal_margin_size;

  public static int tag_offset_down;

  public static int tag_offset_right;

  public static int tag_offset_up;

  static {
    // Assignment order carries no meaning; each field is set exactly once here.
    tag_offset_right = 2131166756;
    tag_offset_up = 2131166757;
    tag_offset_down = 2131166754;
    store_busyness_zoom_to_stores_map_padding = 2131166653;
    store_busyness_demand_indicator_size = 2131166649;
    store_info_window_horizontal_margin_size = 2131166654;
    store_busyness_cluster_logo_stacks_horizontal_offset = 2131166648;
    store_busyness_store_logo_border_width = 2131166651;
    store_busyness_store_logo_size = 2131166652;
    store_busyness_info_window_vertical_offset = 2131166650;
    store_busyness_card_info_nav_button_size = 2131166646;
    store_busyness_card_info_shadow_size = 2131166647;
  }

  /**
   * The private constructor keeps this holder of static IDs from being instantiated.
   */
  private R$dimen() {
  }
}
