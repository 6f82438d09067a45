package com.instacart.shopper.map.filter.demand.button;

/**
 * Non-final static field, so it is read at runtime and not copied into callers.
 */
public final class R$drawable {
  public static int ic_store_with_spark = 0x7f080540;

  private R$drawable() {
  }
}
