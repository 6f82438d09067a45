package com.instacart.shopper.picking.select.replacement.options;

/**
 * These are Android string resource IDs, not text. Resolve them through Context.getString.
 */
public final class R$string {
  private R$string() {
  }

  public static int barcode_not_found = 2131951969;

  public static int barcode_not_found_description = 2131951970;
}
