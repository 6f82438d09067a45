package com.instacart.shopper.checkout.impl;

/**
 * Non-final field, so javac reads its value at run time instead of inlining it.
 */
public final class R$anim {
  public static int fade_in_and_out = 2130772009;

  private R$anim() {
  }
}
