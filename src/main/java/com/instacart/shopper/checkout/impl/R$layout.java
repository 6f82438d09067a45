package com.instacart.shopper.checkout.impl;

public final class R$layout {
  /**
   * ActivityCheckoutBaggingBinding takes its name from this layout, following view binding's
   * naming rule.
   */
  public static int activity_checkout_bagging = 2131558449;

  private R$layout() {
  }
}
