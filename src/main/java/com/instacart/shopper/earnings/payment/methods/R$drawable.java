package com.instacart.shopper.earnings.payment.methods;

/**
 * Drawable ids for rounded backgrounds; the private constructor blocks instances.
 */
public final class R$drawable {
  private R$drawable() {
  }

  public static int border_rounded_no_fill = 2131230952;

  public static int light_pink_rounded = 2131232221;
}
