package com.instacart.shopper.picking.shelf.visualization.impl;

/**
 * String resource IDs. They are not final, so they cannot be switch case labels.
 */
public final class R$string {
  private R$string() {
  }

  public static int sv_error_message = 2131956233;

  public static int sv_retry = 2131956234;
}
