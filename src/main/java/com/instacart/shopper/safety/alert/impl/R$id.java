package com.instacart.shopper.safety.alert.impl;

/**
 * View IDs used to find the safety alert screen's views.
 */
public final class R$id {
  public static int safety_alert_action = 2131364564;

  public static int safety_alert_action_container = 2131364565;

  public static int safety_alert_content = 2131364566;

  public static int safety_alert_incident_action_indicator = 2131364567;

  public static int safety_alert_incident_subtext = 2131364568;

  public static int safety_alert_incident_title = 2131364569;

  public static int safety_alert_layout = 2131364570;

  private R$id() {
  }
}
