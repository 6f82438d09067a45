package com.instacart.shopper.picking.item.view;

/**
 * Holds dimension resource ids. The private constructor below prevents instances.
 */
public final class R$dimen {
  public static int margin_start_underlay_found_text = 2131166253;

  public static int underlay_button_width = 2131166786;

  private R$dimen() {
  }
}
