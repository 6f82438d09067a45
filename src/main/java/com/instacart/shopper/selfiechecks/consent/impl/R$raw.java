package com.instacart.shopper.selfiechecks.consent.impl;

/**
 * Holds a raw resource id for the consent module. The private constructor blocks instances.
 */
public final class R$raw {
  public static int persona_selfie_lottie = 2131886096;

  private R$raw() {
  }
}
