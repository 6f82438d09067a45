package com.instacart.shopper.core.utils.android.impl;

public final class R$style {
  /**
   * The private constructor below keeps this holder of static ids from being instantiated.
   */
  public static int ISModuleBottomSheetStyle = 2132017728;

  public static int ISTextAppearance = 2132017754;

  public static int ISTextAppearance_Body = 2132017755;

  private R$style() {
  }
}
