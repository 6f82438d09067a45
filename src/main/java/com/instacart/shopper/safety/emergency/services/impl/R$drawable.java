package com.instacart.shopper.safety.emergency.services.impl;

/**
 * Drawable resource ID for the emergency services partner logo.
 */
public final class R$drawable {
  public static int logo_rapidsos = 2131232226;

  private R$drawable() {
  }
}
