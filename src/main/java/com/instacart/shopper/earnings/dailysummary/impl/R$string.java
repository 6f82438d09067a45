package com.instacart.shopper.earnings.dailysummary.impl;

/**
 * String id. The private constructor keeps this class a holder of fields only.
 */
public final class R$string {
  public static int text_batches = 2131956294;

  private R$string() {
  }
}
