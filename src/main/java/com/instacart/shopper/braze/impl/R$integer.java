package com.instacart.shopper.braze.impl;

/**
 * This is an integer resource handle, not the accent colour value; read the value through
 * Resources.
 */
public final class R$integer {
  public static int com_braze_default_notification_accent_color = 0x7f0b0005;

  private R$integer() {
  }
}
