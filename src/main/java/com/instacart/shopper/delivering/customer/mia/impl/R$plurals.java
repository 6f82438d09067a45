package com.instacart.shopper.delivering.customer.mia.impl;

/**
 * Plural resource ids, consecutive in name order: 0x7f110053 through 0x7f110055.
 */
public final class R$plurals {
  public static int unattended_timer_description = 0x7f110053;

  public static int unattended_timer_mark_re_attempt_description = 0x7f110054;

  public static int unattended_timer_title = 0x7f110055;

  private R$plurals() {
  }
}
