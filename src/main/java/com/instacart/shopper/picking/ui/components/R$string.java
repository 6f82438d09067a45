package com.instacart.shopper.picking.ui.components;

/**
 * String resource ID. Resolve it with getString before display.
 */
public final class R$string {
  private R$string() {
  }

  public static int rating_protection_backed_by_title = 2131955179;
}
