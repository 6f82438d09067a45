package com.instacart.shopper.batch.accept.iss.impl;

/**
 * Drawable IDs for the warehouse logo header and the runner arrival icons.
 */
public final class R$drawable {
  private R$drawable() {
  }

  public static int is_bg_batch_accept_warehouse_logo_header = 2131232118;

  public static int is_runner_customer_arrived = 2131232183;

  public static int is_runner_driver_arrived = 2131232184;
}
