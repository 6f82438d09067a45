package com.instacart.shopper.picking.utils.impl;

/**
 * Theme style IDs. These are non-final ints, read at runtime rather than inlined.
 */
public final class R$style {
  public static int ISTheme_ImageViewer = 2132017784;

  public static int ISTheme_Translucent = 2132017795;

  public static int ISTheme_Translucent_NoTitleBar = 2132017796;

  private R$style() {
  }
}
