package com.instacart.design.icon;

/**
 * Type byte 14 marks styles, applied as a theme or as defStyleRes.
 */
public final class R$style {
  public static int ds_checkbox = 0x7f140703;

  public static int ds_sheet = 0x7f140716;

  public static int ds_sheet_dialog_theme = 0x7f140717;

  public static int ds_sheet_image_background_shape = 0x7f140718;

  private R$style() {
  }
}
