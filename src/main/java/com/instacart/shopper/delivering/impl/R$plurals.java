package com.instacart.shopper.delivering.impl;

public final class R$plurals {
  /**
   * The only plural id here, 0x7f110000, starts the 0x7f11 range.
   */
  public static int ad_message_x_unread = 0x7f110000;

  private R$plurals() {
  }
}
