package com.instacart.shopper.communication.impl;

/**
 * Drawable resource IDs for chat and communication screens. A private constructor keeps this class
 * a holder of static values only.
 */
public final class R$drawable {
  public static int blue_circle = 2131230940;

  public static int chat_banner_sheet = 2131230984;

  public static int chat_empty = 2131230985;

  public static int circle_gray_very_light = 2131230990;

  public static int ic_chat_bubble = 2131231923;

  public static int is_chat_camera = 2131232124;

  public static int is_chat_do_not_contact = 2131232125;

  public static int is_send_black = 2131232190;

  private R$drawable() {
  }
}
