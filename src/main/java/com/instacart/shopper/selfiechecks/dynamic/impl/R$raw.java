package com.instacart.shopper.selfiechecks.dynamic.impl;

/**
 * Holds a raw resource id for the dynamic module. The private constructor blocks instances.
 */
public final class R$raw {
  public static int selfie_animation_lottie = 2131886108;

  private R$raw() {
  }
}
