package com.instacart.shopper.batch.accept.iss.impl;

/**
 * Dimension resource IDs, resolved through Resources at runtime.
 */
public final class R$dimen {
  private R$dimen() {
  }

  public static int is_batchAccept_warehouse_logo = 2131165697;

  public static int is_newOrderAccept_timerSize = 2131165751;
}
