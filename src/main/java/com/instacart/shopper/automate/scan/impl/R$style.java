package com.instacart.shopper.automate.scan.impl;

/**
 * Static but not final, so this style ID is read at run time rather than inlined.
 */
public final class R$style {
  public static int LoadingDialog = 0x7f1402c9;

  private R$style() {
  }
}
