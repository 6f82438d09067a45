package com.instacart.shopper.picking.item.quantify.multiscan;

/**
 * Plural resource IDs. Read them with Resources.getQuantityString, passing the count so the
 * matching form is chosen.
 */
public final class R$plurals {
  public static int num_items = 2131820604;

  public static int num_packages = 2131820605;

  private R$plurals() {
  }
}
