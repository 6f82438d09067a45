package com.instacart.shopper.batch.accept.iss.impl;

/**
 * Plural resource IDs. Resolve them with getQuantityString and pass the count, so the right plural
 * form is chosen.
 */
public final class R$plurals {
  private R$plurals() {
  }

  public static int is_plural_num_orders = 2131820592;

  public static int tote_picking_num_labels = 2131820625;
}
