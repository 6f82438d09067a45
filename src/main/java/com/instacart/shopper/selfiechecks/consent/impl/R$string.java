package com.instacart.shopper.selfiechecks.consent.impl;

/**
 * Holds string resource ids for the consent module. The private constructor blocks instances.
 */
public final class R$string {
  public static int selfie_check_continue = 2131955617;

  public static int selfie_check_take_photo = 2131955618;

  private R$string() {
  }
}
