package com.telvaren.coreui;

public final class R$color {
  private R$color() {}

  public static int button_green_text_selector = 0x7f06002f;

  public static int is_selector_confirmable_card_button = 0x7f06019e;

  public static int is_transparent = 0x7f06019f;

  /**
   * Same name as R$drawable.peak but a different id, 0x7f0604a5.
   */
  public static int peak = 0x7f0604a5;
}
