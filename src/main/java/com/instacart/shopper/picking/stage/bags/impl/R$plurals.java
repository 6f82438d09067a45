package com.instacart.shopper.picking.stage.bags.impl;

/**
 * Plural resource ID. Resolve it with getQuantityString so the count picks the grammatical form.
 */
public final class R$plurals {
  private R$plurals() {
  }

  public static int picking_stage_bags_num_of_bags = 2131820609;
}
