package com.instacart.shopper.earnings.batchsummary.impl;

/**
 * Fields are static but not final, so they are not compile-time constants and cannot label switch
 * cases.
 */
public final class R$dimen {
  public static int confetti_height = 0x7f0700a1;

  public static int confetti_padding = 0x7f0700a2;

  public static int is_simpleRow_minHeight = 0x7f070259;

  public static int orderItemChange_image_size = 0x7f070578;

  public static int tips_send_thanks_button_height = 0x7f07062a;

  public static int warehouse_small_map_marker_size = 0x7f07066a;

  private R$dimen() {
  }
}
