package com.instacart.shopper.handoff.impl;

/**
 * The quantity form of these plural resources is chosen when the string is resolved, not here.
 */
public final class R$plurals {
  public static int handoff_items_refunded = 2131820572;

  public static int handoff_return_items = 2131820573;

  private R$plurals() {
  }
}
