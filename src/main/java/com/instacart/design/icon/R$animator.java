package com.instacart.design.icon;

/**
 * Type byte 02 keeps these apart from R$anim's 01, so no ID here equals an R$anim ID, even where
 * the names share a prefix such as ds_radio_to_on.
 */
public final class R$animator {
  public static int ds_checkbox_to_checked_box_inner_merged_animation = 0x7f020004;

  public static int ds_checkbox_to_checked_box_outer_merged_animation = 0x7f020005;

  public static int ds_checkbox_to_checked_icon_null_animation = 0x7f020006;

  public static int ds_checkbox_to_unchecked_box_inner_merged_animation = 0x7f020007;

  public static int ds_checkbox_to_unchecked_check_path_merged_animation = 0x7f020008;

  public static int ds_checkbox_to_unchecked_icon_null_animation = 0x7f020009;

  public static int ds_radio_to_off_mtrl_dot_group_animation = 0x7f02000a;

  public static int ds_radio_to_off_mtrl_ring_outer_animation = 0x7f02000b;

  public static int ds_radio_to_off_mtrl_ring_outer_path_animation = 0x7f02000c;

  public static int ds_radio_to_on_mtrl_dot_group_animation = 0x7f02000d;

  public static int ds_radio_to_on_mtrl_ring_outer_animation = 0x7f02000e;

  public static int ds_radio_to_on_mtrl_ring_outer_path_animation = 0x7f02000f;

  private R$animator() {
  }
}
