package com.instacart.shopper.communication;

/**
 * Drawable resource ID. This is a static holder with no instances.
 */
public final class R$drawable {
  public static int button_bg_white = 2131230963;

  private R$drawable() {
  }
}
