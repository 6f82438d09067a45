package com.instacart.shopper.picking.bagscan.impl;

/**
 * View IDs for the bag scan screens. Several screens use a parallel set of nav, bottom_card,
 * next_button and recycler_view IDs. For example, bag_scan_intro_* runs from 0x7f0a0105 to
 * 0x7f0a0108. Look each ID up by its own field, never by offset from a sibling.
 */
public final class R$id {
  public static int bag_scan_intro_bottom_card = 0x7f0a0105;

  public static int bag_scan_intro_nav = 0x7f0a0106;

  public static int bag_scan_intro_next_button = 0x7f0a0107;

  public static int bag_scan_intro_recycler_view = 0x7f0a0108;

  public static int find_bags_recycler_view = 0x7f0a048e;

  public static int find_bags_top_navigation_layout = 0x7f0a048f;

  public static int force_mark_bags_bottom_card = 0x7f0a04bb;

  public static int force_mark_bags_nav = 0x7f0a04bc;

  public static int force_mark_bags_next_button = 0x7f0a04bd;

  public static int force_mark_bags_recycler_view = 0x7f0a04be;

  public static int header_image = 0x7f0a051b;

  public static int missing_bags_bottom_card = 0x7f0a08d3;

  public static int missing_bags_nav = 0x7f0a08d4;

  public static int missing_bags_next_button = 0x7f0a08d5;

  public static int missing_bags_recycler_view = 0x7f0a08d6;

  /**
   * The pickup_instructions_* IDs all belong to the pickup_instructions_model layout rows. Each
   * one is a separate ID, so renaming one view does not move the others.
   */
  public static int pickup_instructions_card_holder = 0x7f0a09ed;

  public static int pickup_instructions_detail_rv = 0x7f0a09ee;

  public static int pickup_instructions_divider = 0x7f0a09ef;

  public static int pickup_instructions_iv = 0x7f0a09f0;

  public static int pickup_instructions_overview_row = 0x7f0a09f1;

  public static int pickup_instructions_read_more_row = 0x7f0a09f2;

  public static int pickup_instructions_section = 0x7f0a09f3;

  public static int report_missing_bags_action_button = 0x7f0a0a84;

  public static int report_missing_bags_action_row_subtitle = 0x7f0a0a85;

  public static int report_missing_bags_action_row_title = 0x7f0a0a86;

  public static int report_missing_bags_disabled_layer = 0x7f0a0a87;

  public static int report_missing_bags_secondary_action_button = 0x7f0a0a88;

  private R$id() {
  }
}
