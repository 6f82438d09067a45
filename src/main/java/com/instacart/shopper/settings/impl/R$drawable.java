package com.instacart.shopper.settings.impl;

/**
 * Holds a drawable resource id for settings. The private constructor blocks instances.
 */
public final class R$drawable {
  public static int ic_privacy_choices = 2131232028;

  private R$drawable() {
  }
}
