package com.instacart.shopper.splash.screen.impl;

/**
 * Style ids for the splash and post-splash themes; the class cannot be instantiated.
 */
public final class R$style {
  public static int ISTheme_NoTitleBar_PostSplash = 0x7f14027e;

  public static int ISTheme_NoTitleBar_Splash_New = 0x7f140280;

  private R$style() {
  }
}
