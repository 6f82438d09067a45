package com.instacart.shopper.schedule.impl;

/**
 * Holds drawable ids only; the private constructor blocks instances.
 */
public final class R$drawable {
  public static int checkmark_blue = 2131230988;

  public static int chevron_down = 2131230989;

  public static int orientation_availability = 2131232403;

  public static int shift_week_hours_preview = 2131232684;

  public static int waitlist_icon = 2131233000;

  private R$drawable() {
  }
}
