package com.instacart.shopper.selfiechecks.consent.impl;

/**
 * Holds a drawable resource id for the consent module. The private constructor blocks instances.
 */
public final class R$drawable {
  public static int front_of_license_illustration = 2131231768;

  private R$drawable() {
  }
}
