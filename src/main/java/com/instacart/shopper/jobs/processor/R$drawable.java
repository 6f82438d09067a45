package com.instacart.shopper.jobs.processor;

public final class R$drawable {
  public static int ic_notif_batch_sync = 2131232001;

  /**
   * Private constructor: this class only carries a drawable id.
   */
  private R$drawable() {}
}
