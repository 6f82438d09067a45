package com.instacart.shopper.onboarding.utils;

/**
 * View IDs for the two footer buttons. The fields are not final.
 */
public final class R$id {
  public static int bottom_button = 2131362135;

  public static int top_button = 2131365123;

  private R$id() {
  }
}
