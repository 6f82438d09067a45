package com.instacart.shopper.checkout.impl;

/**
 * Drawable ids for checkout. The private constructor stops anyone creating an instance.
 */
public final class R$drawable {
  public static int buy_with_googlepay_button_content = 2131230980;

  public static int ic_zoom_in = 2131232085;

  public static int is_qr_code = 2131232177;

  private R$drawable() {
  }
}
