package com.instacart.shopper.earnings.batchsummary.impl;

/**
 * Each field is a mutable static int, so code reads it at run time and cannot use it as a switch
 * case label.
 */
public final class R$id {
  public static int batch_timeline_step_subtitle = 0x7f0a013b;

  public static int batch_tip_card_root = 0x7f0a013c;

  public static int batch_tip_card_thanks_button = 0x7f0a013d;

  public static int batch_tip_card_title = 0x7f0a013e;

  public static int epoxy_recycler_view = 0x7f0a0439;

  public static int image_view = 0x7f0a0599;

  public static int is_earningsBatchInfo_container = 0x7f0a06ca;

  public static int is_orderItemChange_itemDesc1 = 0x7f0a0715;

  public static int is_orderItemChange_itemDesc2 = 0x7f0a0716;

  public static int is_orderItemChange_itemImage = 0x7f0a0717;

  public static int is_orderItemChange_itemSeparatorText = 0x7f0a0718;

  public static int is_orderItemChange_itemSpecialText = 0x7f0a0719;

  public static int is_orderItemChange_verticalGuideline = 0x7f0a071a;

  public static int loading = 0x7f0a086a;

  public static int order_item_change = 0x7f0a0979;

  public static int text_view = 0x7f0a0c9b;

  public static int timeline_step_bottom_space = 0x7f0a0cc5;

  public static int timeline_step_icon = 0x7f0a0cc6;

  public static int timeline_step_line = 0x7f0a0cc7;

  public static int timeline_step_subtitles_container = 0x7f0a0cc8;

  public static int timeline_step_surtitle = 0x7f0a0cc9;

  public static int timeline_step_title = 0x7f0a0cca;

  public static int tip_animation = 0x7f0a0ccc;

  /**
   * The private constructor allows no instances; only the static fields are used.
   */
  private R$id() {
  }
}
