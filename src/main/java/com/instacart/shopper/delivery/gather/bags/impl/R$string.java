package com.instacart.shopper.delivery.gather.bags.impl;

/**
 * Holds only the gi_title string ID. The class is never instantiated.
 */
public final class R$string {
  public static int gi_title = 2131952882;

  private R$string() {
  }
}
