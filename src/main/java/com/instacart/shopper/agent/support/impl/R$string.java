package com.instacart.shopper.agent.support.impl;

/**
 * These fields are static but not final, so they are not compile-time constants and cannot label a
 * switch case.
 */
public final class R$string {
  public static int rx_support_number_usa = 0x7f130eb9;

  private R$string() {
  }
}
