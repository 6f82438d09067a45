package com.instacart.shopper.picking.training;

/**
 * Drawable resource IDs. Load them through ContextCompat.getDrawable, not as raw ints.
 */
public final class R$drawable {
  private R$drawable() {
  }

  public static int orientation_confirm_refund = 2131232416;

  public static int orientation_confirm_replacement = 2131232417;
}
