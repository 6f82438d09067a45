package com.instacart.shopper.safety.alert.impl;

/**
 * Dimension resource IDs for incident pins, markers and the map. Refer to the field, never its
 * number.
 */
public final class R$dimen {
  public static int safety_alert_incident_marker_radius = 2131166605;

  public static int safety_alert_incident_pin_height = 2131166606;

  public static int safety_alert_incident_pin_indicator_maxWidth = 2131166607;

  public static int safety_alert_incident_pin_margin = 2131166608;

  public static int safety_alert_incident_pin_maxWidth = 2131166609;

  public static int safety_alert_incident_pin_radius = 2131166610;

  public static int safety_alert_incident_pin_width = 2131166611;

  public static int safety_alert_map_height = 2131166612;

  public static int safety_alert_poweredby_height = 2131166613;

  /**
   * Private constructor: the class only holds static IDs and is never instantiated.
   */
  private R$dimen() {
  }
}
