package com.instacart.shopper.onboarding.utils;

/**
 * Layout ID for the footer buttons. It is non-final, not a constant.
 */
public final class R$layout {
  public static int footer_buttons = 2131558817;

  private R$layout() {
  }
}
