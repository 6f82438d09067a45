package com.instacart.shopper.batch.accept.iss.impl;

/**
 * Layout IDs for the batch accept picking and runner screens and the warehouse logo view.
 */
public final class R$layout {
  private R$layout() {
  }

  public static int is_activity_batch_accept_picking = 2131558907;

  public static int is_activity_batch_accept_runner = 2131558908;

  public static int is_batch_accept_warehouse_logo = 2131558932;
}
