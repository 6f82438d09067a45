package com.instacart.shopper.topnav.overflow.menu.item.impl;

/**
 * Drawable ID for the safety toolkit badge background.
 */
public final class R$drawable {
  private R$drawable() {
  }

  public static int safety_toolkit_sheet_badge = 2131232492;
}
