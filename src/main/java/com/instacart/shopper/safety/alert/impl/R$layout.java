package com.instacart.shopper.safety.alert.impl;

/**
 * Layout resource IDs for the alert activity and incident pin.
 */
public final class R$layout {
  public static int activity_safety_alert = 2131558530;

  public static int safety_alert_incident_pin = 2131559193;

  private R$layout() {
  }
}
