package com.instacart.shopper.braze.impl;

/**
 * This is a drawable resource handle; resolve it through Resources before use.
 */
public final class R$drawable {
  public static int com_braze_push_small_notification_icon = 0x7f080128;

  private R$drawable() {
  }
}
