package com.instacart.shopper.head.to.store.impl;

public final class R$plurals {
  private R$plurals() {
  }

  public static int customer_plurals = 0x7f11000c;

  public static int orders_plurals = 0x7f110040;
}
