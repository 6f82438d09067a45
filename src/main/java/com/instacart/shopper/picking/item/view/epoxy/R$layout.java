package com.instacart.shopper.picking.item.view.epoxy;

/**
 * Layout ids for the card-style and row-style item list entries.
 */
public final class R$layout {
  public static int item_card_epoxy = 2131558979;

  public static int item_row_epoxy = 2131559004;

  private R$layout() {
  }
}
