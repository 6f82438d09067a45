package com.instacart.shopper.delivery.feedback.impl;

/**
 * Holds one string ID. The private constructor blocks instantiation.
 */
public final class R$string {
  public static int df_close = 2131952459;

  private R$string() {
  }
}
