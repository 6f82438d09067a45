package com.instacart.shopper.handoff.impl;

/**
 * These fields are non-final statics, so callers read their values at runtime instead of inlining
 * them.
 */
public final class R$drawable {
  public static int bg_grayscale_10_rounded_12dp = 2131230926;

  public static int ic_found = 2131231963;

  private R$drawable() {
  }
}
