package com.instacart.design.icon;

/**
 * Type byte 0d marks layouts. When inflating, passing the parent lets the root view's layout
 * parameters apply, even if attachToRoot is false.
 */
public final class R$layout {
  public static int ds_internal_action_sheet = 0x7f0d0125;

  public static int ds_internal_add_item_button = 0x7f0d0126;

  public static int ds_internal_button_lockup = 0x7f0d0128;

  public static int ds_internal_footer_primary_button = 0x7f0d0133;

  public static int ds_internal_generic_loading = 0x7f0d0134;

  public static int ds_internal_illustration_view = 0x7f0d0138;

  public static int ds_internal_orientation_page = 0x7f0d014b;

  public static int ds_internal_orientations = 0x7f0d014c;

  public static int ds_internal_quick_action = 0x7f0d014e;

  public static int ds_internal_row_leading = 0x7f0d014f;

  public static int ds_internal_row_trailing = 0x7f0d0150;

  public static int ds_internal_section = 0x7f0d0152;

  public static int ds_internal_selection_sheet = 0x7f0d0154;

  public static int ds_internal_standard_content_sheet = 0x7f0d0157;

  public static int ds_internal_standard_sheet = 0x7f0d0158;

  public static int ds_internal_timeline_step = 0x7f0d015f;

  public static int ds_internal_vote = 0x7f0d0163;

  public static int ds_internal_vote_button = 0x7f0d0164;

  public static int ds_tile = 0x7f0d0174;

  public static int ds_tile_a = 0x7f0d0175;

  public static int ds_tile_b = 0x7f0d0176;

  public static int ds_tile_c = 0x7f0d0177;

  private R$layout() {
  }
}
