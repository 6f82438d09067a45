package com.instacart.shopper.internaltools.impl;

public final class R$drawable {
  /**
   * Static but not final, so the value is looked up at runtime.
   */
  public static int shopper_tools_notification = 2131232698;

  private R$drawable() {}
}
