package com.instacart.shopper.checkout.bypass.impl;

public final class R$dimen {
  /**
   * This field is not final, so it is not a compile-time constant and cannot be a switch label.
   */
  public static int checkout_education_image_height = 0x7f070063;

  private R$dimen() {
  }
}
