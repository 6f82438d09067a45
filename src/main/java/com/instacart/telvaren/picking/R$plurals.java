package com.instacart.telvaren.picking;

/**
 * num_items is a plurals resource, so a lookup needs a count to pick the form.
 */
public final class R$plurals {
  public static int num_items = 0x7f11003c;

  private R$plurals() {
  }
}
