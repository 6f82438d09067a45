package com.instacart.shopper.picking.multiscan.weight.packages.impl;

/**
 * String ids for the package number and package weight format labels.
 */
public final class R$string {
  public static int package_number = 2131954947;

  public static int package_weight_format = 2131954950;

  private R$string() {
  }
}
