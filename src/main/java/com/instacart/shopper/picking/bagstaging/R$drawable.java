package com.instacart.shopper.picking.bagstaging;

public final class R$drawable {
  /**
   * This field is not final, so it cannot be a switch case label.
   */
  public static int ds_units_bag_label=0x7f080400;

  private R$drawable() {
  }
}
