package com.instacart.shopper.login.utils;

/**
 * Style IDs use the 0x7f14 prefix; only one style is declared here.
 */
public final class R$style {
  public static int ISTheme_NoTitleBar_LoginSignUp = 0x7f14027b;

  private R$style() {
  }
}
