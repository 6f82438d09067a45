package com.instacart.shopper.checkout.bypass.failure.impl;

public final class R$layout {
  /**
   * Layout names spell actionrequired in lowercase, unlike the camelCase ids and strings.
   */
  public static int is_activity_bypass_actionrequired = 0x7f0d0201;

  public static int is_bypassactionrequired_row_header = 0x7f0d0216;

  public static int is_bypassactionrequired_row_orderitem = 0x7f0d0217;

  private R$layout() {
  }
}
