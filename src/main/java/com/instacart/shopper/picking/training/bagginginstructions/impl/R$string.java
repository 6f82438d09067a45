package com.instacart.shopper.picking.training.bagginginstructions.impl;

/**
 * String resource ID. Resolve it with getString before display.
 */
public final class R$string {
  private R$string() {
  }

  public static int button_grab_bags = 2131952052;
}
