package com.instacart.shopper.picking.flows.navigation.core.impl;

/**
 * String resource IDs; resolve them via getString, because the int itself is not text.
 */
public final class R$string {
  public static int found_amount_with_unit = 2131952857;

  public static int partial_amount_no_unit = 2131954955;

  public static int partial_amount_with_unit = 2131954956;

  public static int remaining_amount_with_unit = 2131955245;

  private R$string() {
  }
}
