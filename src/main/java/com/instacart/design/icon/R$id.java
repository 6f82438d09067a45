package com.instacart.design.icon;

/**
 * Type byte 0a marks view IDs. A view ID only needs to be unique within the hierarchy searched.
 * The same ID can appear in several layouts, and findViewById returns one match within the subtree
 * it is called on.
 */
public final class R$id {
  public static int add_label = 0x7f0a0096;

  public static int badge = 0x7f0a0100;

  public static int button = 0x7f0a018d;

  public static int button_container = 0x7f0a018f;

  public static int button_spacing = 0x7f0a0195;

  /**
   * carrot_1 to carrot_3 hold adjacent values (0x7f0a01ee to 0x7f0a01f0) only through name order.
   * Look each one up by its own field.
   */
  public static int carrot_1 = 0x7f0a01ee;

  public static int carrot_2 = 0x7f0a01ef;

  public static int carrot_3 = 0x7f0a01f0;

  public static int checked = 0x7f0a024f;

  public static int decrementFrame = 0x7f0a035d;

  public static int decrement_button = 0x7f0a035e;

  public static int delayStartTransition = 0x7f0a0367;

  public static int delay_end = 0x7f0a0368;

  public static int delay_end2 = 0x7f0a0369;

  public static int delay_start = 0x7f0a036a;

  public static int description = 0x7f0a0376;

  public static int description_view = 0x7f0a0379;

  public static int detriment = 0x7f0a0380;

  public static int disclaimer_view = 0x7f0a038f;

  public static int ds_internal_row_label1 = 0x7f0a03d9;

  public static int ds_internal_row_label2 = 0x7f0a03da;

  public static int ds_internal_row_label3 = 0x7f0a03db;

  public static int ds_internal_row_leading = 0x7f0a03dc;

  public static int ds_internal_row_option_container = 0x7f0a03dd;

  public static int ds_internal_row_trailing = 0x7f0a03de;

  public static int ds_section_action = 0x7f0a03e8;

  public static int ds_section_action_icon_button = 0x7f0a03e9;

  public static int ds_section_subtitle = 0x7f0a03ea;

  public static int ds_section_subtitle_icon = 0x7f0a03eb;

  public static int ds_section_title = 0x7f0a03ec;

  public static int ds_section_trailing = 0x7f0a03ed;

  public static int ds_trailing_barrier = 0x7f0a03fe;

  public static int ds_view_content = 0x7f0a03ff;

  public static int ds_view_loading_action = 0x7f0a0401;

  public static int end = 0x7f0a0429;

  public static int end2 = 0x7f0a042a;

  public static int estimate_view = 0x7f0a0455;

  public static int eyebrow_text_view = 0x7f0a047f;

  /**
   * grid_image1 to grid_image4 run 0x7f0a04fb to 0x7f0a04fe. This adjacency comes from sorting and
   * would break if a name were inserted between them.
   */
  public static int grid_image1 = 0x7f0a04fb;

  public static int grid_image2 = 0x7f0a04fc;

  public static int grid_image3 = 0x7f0a04fd;

  public static int grid_image4 = 0x7f0a04fe;

  public static int guideline_bottom = 0x7f0a050c;

  public static int guideline_end = 0x7f0a050d;

  public static int guideline_start = 0x7f0a050f;

  public static int guideline_top = 0x7f0a0510;

  public static int icon = 0x7f0a0578;

  public static int illustration_view = 0x7f0a0590;

  public static int image = 0x7f0a0591;

  public static int image_barrier = 0x7f0a0593;

  public static int image_container = 0x7f0a0594;

  public static int image_grid = 0x7f0a0595;

  public static int incrementFrame = 0x7f0a05ae;

  public static int increment_button = 0x7f0a05af;

  public static int instructions = 0x7f0a063c;

  public static int itemToggle = 0x7f0a07d6;

  public static int label = 0x7f0a0803;

  public static int link_ax_button = 0x7f0a0822;

  public static int link_view = 0x7f0a0823;

  public static int loading = 0x7f0a086a;

  public static int loading_text = 0x7f0a0876;

  public static int max_reached_view = 0x7f0a08bb;

  public static int middle = 0x7f0a08d0;

  public static int motion = 0x7f0a08eb;

  public static int negative = 0x7f0a092e;

  public static int orientation_container = 0x7f0a0999;

  public static int orientation_description = 0x7f0a099a;

  public static int orientation_link = 0x7f0a09a7;

  public static int orientation_title = 0x7f0a09a9;

  public static int orientations_pager = 0x7f0a09ac;

  public static int page_indicator = 0x7f0a09ba;

  public static int plus = 0x7f0a09f8;

  public static int positive = 0x7f0a0a05;

  public static int primary = 0x7f0a0a18;

  public static int primary_action_view = 0x7f0a0a19;

  public static int quantity_text = 0x7f0a0a51;

  public static int quantity_type_left = 0x7f0a0a52;

  public static int quantity_type_picker_view = 0x7f0a0a53;

  public static int quantity_type_right = 0x7f0a0a54;

  public static int recycler_view = 0x7f0a0a66;

  public static int secondary = 0x7f0a0b56;

  public static int secondary_action_view = 0x7f0a0b57;

  public static int sheet_container = 0x7f0a0b8c;

  public static int sheet_content = 0x7f0a0b8d;

  /**
   * The five sheet option IDs run 0x7f0a0b8f to 0x7f0a0b93. Address each by field, since the
   * numbering follows name order rather than any fixed rule.
   */
  public static int sheet_option_view_1 = 0x7f0a0b8f;

  public static int sheet_option_view_2 = 0x7f0a0b90;

  public static int sheet_option_view_3 = 0x7f0a0b91;

  public static int sheet_option_view_4 = 0x7f0a0b92;

  public static int sheet_option_view_5 = 0x7f0a0b93;

  public static int small = 0x7f0a0bdd;

  public static int standard = 0x7f0a0c01;

  public static int start = 0x7f0a0c02;

  public static int subtext = 0x7f0a0c3c;

  public static int textFrame = 0x7f0a0c75;

  public static int thumbs_down = 0x7f0a0cae;

  public static int thumbs_up = 0x7f0a0caf;

  public static int tile_content = 0x7f0a0cb2;

  /**
   * This shares its name with R$attr.timeline_description (0x7f040729), but its type byte is 0a,
   * not 04. The two are not interchangeable.
   */
  public static int timeline_description = 0x7f0a0cc1;

  public static int timeline_indicator = 0x7f0a0cc2;

  public static int timeline_indicator_guide = 0x7f0a0cc3;

  public static int timeline_indicator_line = 0x7f0a0cc4;

  public static int timeline_step_icon = 0x7f0a0cc6;

  public static int timeline_title = 0x7f0a0ccb;

  public static int title = 0x7f0a0ccd;

  public static int title_view = 0x7f0a0cd3;

  public static int top_nav_bar = 0x7f0a0d07;

  public static int top_part = 0x7f0a0d0a;

  public static int unchecked = 0x7f0a0d66;

  private R$id() {
  }
}
