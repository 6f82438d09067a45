package com.instacart.shopper.safety.alert.data;

/**
 * Static string resource IDs for the safety alert data module.
 */
public final class R$string {
  public static int safety_alert_distance_away = 2131955386;

  public static int safety_alert_time_ago = 2131955388;

  private R$string() {
  }
}
