package com.instacart.shopper.safety.alert.impl;

/**
 * Drawable resource IDs for the alert pin and attribution logo.
 */
public final class R$drawable {
  public static int poweredby_samdesk = 2131232465;

  public static int safety_alert_pin = 2131232491;

  private R$drawable() {
  }
}
