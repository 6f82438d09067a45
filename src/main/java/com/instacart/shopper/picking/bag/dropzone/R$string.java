package com.instacart.shopper.picking.bag.dropzone;

/**
 * String IDs for the drop zone. These are not final constants.
 */
public final class R$string {
  public static int drop_zone_complete_batch = 0x7f130385;

  private R$string() {
  }
}
