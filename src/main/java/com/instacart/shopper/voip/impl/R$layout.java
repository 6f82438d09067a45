package com.instacart.shopper.voip.impl;

/**
 * Holds the single layout ID for the call activity.
 */
public final class R$layout {
  public static int activity_voip_call = 2131558564;

  private R$layout() {
  }
}
