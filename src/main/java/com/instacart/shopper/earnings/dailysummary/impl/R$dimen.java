package com.instacart.shopper.earnings.dailysummary.impl;

/**
 * Dimension id. It is non-final, so it cannot serve as a case label.
 */
public final class R$dimen {
  public static int earnings_adjustment_spacing_fix = 2131165616;

  private R$dimen() {
  }
}
