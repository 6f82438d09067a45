package com.instacart.shopper.schedule.impl;

/**
 * Holds menu ids only; the private constructor blocks instances.
 */
public final class R$menu {
  /**
   * This is a separate value from R$id.save and R$string.save despite the shared name.
   */
  public static int save = 2131689489;

  private R$menu() {
  }
}
