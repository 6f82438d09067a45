package com.instacart.shopper.earnings.batchsummary.impl;

/**
 * Plural resource ids; the wording picked depends on the count given at lookup.
 */
public final class R$plurals {
  public static int is_num_refunds = 0x7f110028;

  public static int is_num_replacements = 0x7f110029;

  public static int is_num_weightAdjustments = 0x7f11002b;

  private R$plurals() {
  }
}
