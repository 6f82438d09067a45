package com.instacart.shopper.delivery.feedback.intro.impl;

/**
 * Drawable resource ID. The private constructor keeps the class from being instantiated.
 */
public final class R$drawable {
  public static int bg_screen = 2131230937;

  private R$drawable() {
  }
}
