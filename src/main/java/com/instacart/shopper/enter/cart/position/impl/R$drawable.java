package com.instacart.shopper.enter.cart.position.impl;

/**
 * Holds a resource ID; the private constructor keeps it from being instantiated.
 */
public final class R$drawable {
  public static int img_cart_position_placeholder = 2131232095;

  private R$drawable() {
  }
}
