package com.instacart.shopper.picking.digital.scales.intro.impl;

/**
 * String resource IDs; resolve them via Resources.getString before display.
 */
public final class R$string {
  public static int education_sheet_plu_row_label = 2131952589;

  public static int education_sheet_scan_row_label = 2131952590;

  public static int education_sheet_title = 2131952591;

  public static int education_sheet_weight_row_label = 2131952592;

  public static int intro_screen_button_label = 2131953279;

  public static int intro_screen_enter_plu_code_format = 2131953280;

  public static int intro_screen_how_to_use_digital_scale = 2131953281;

  public static int intro_screen_title = 2131953282;

  /**
   * Private, so the class is never instantiated.
   */
  private R$string() {
  }
}
