package com.instacart.shopper.safety.alert.impl;

/**
 * String resource ID shown when there are no incidents.
 */
public final class R$string {
  public static int safety_alert_no_incidents = 2131955387;

  private R$string() {
  }
}
