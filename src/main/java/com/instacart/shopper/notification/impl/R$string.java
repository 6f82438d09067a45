package com.instacart.shopper.notification.impl;

/**
 * String IDs for the notification channel names. They are not final.
 */
public final class R$string {
  public static int push_notification_channel_high_priority = 2131955145;

  public static int push_notification_channel_other = 2131955146;

  private R$string() {
  }
}
