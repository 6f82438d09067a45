package com.instacart.shopper.progress.tracker.impl;

/**
 * Fields are non-final, so they are not compile-time constants. The private constructor blocks
 * instantiation.
 */
public final class R$string {
  public static int empty_pill_text = 2131952621;

  private R$string() {
  }
}
