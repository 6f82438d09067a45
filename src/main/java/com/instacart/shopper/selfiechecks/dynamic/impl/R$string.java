package com.instacart.shopper.selfiechecks.dynamic.impl;

/**
 * Holds a string resource id for the dynamic module. The private constructor blocks instances.
 */
public final class R$string {
  public static int take_photo = 2131956249;

  private R$string() {
  }
}
