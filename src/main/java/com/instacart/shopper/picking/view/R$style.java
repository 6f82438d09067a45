package com.instacart.shopper.picking.view;

/**
 * Style IDs for the badge text view and the picking theme. These are non-final ints.
 */
public final class R$style {
  public static int ISBadgeTextView = 2132017660;

  public static int ISTheme_NoTitleBar_Picking = 2132017789;

  private R$style() {
  }
}
