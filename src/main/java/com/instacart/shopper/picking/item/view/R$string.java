package com.instacart.shopper.picking.item.view;

/**
 * String resource ids. Resolve them through Resources; the int itself is not the text.
 */
public final class R$string {
  public static int spiv_original_item_text = 2131955781;

  public static int spiv_prescription_pickup_title = 2131955782;

  private R$string() {
  }
}
