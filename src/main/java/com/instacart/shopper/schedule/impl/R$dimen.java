package com.instacart.shopper.schedule.impl;

/**
 * Holds dimension ids only; the private constructor blocks instances.
 */
public final class R$dimen {
  public static int read_availability_button_margin = 2131166602;

  private R$dimen() {
  }
}
