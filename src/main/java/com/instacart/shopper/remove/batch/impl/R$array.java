package com.instacart.shopper.remove.batch.impl;

/**
 * Holds one array resource ID; the private constructor blocks instances.
 */
public final class R$array {
  public static int is_batchRemove_reasons = 2130903048;

  private R$array() {
  }
}
