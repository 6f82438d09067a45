package com.instacart.shopper.empty.state.recommendations;

/**
 * Android string resource IDs; refer to them by name, never by number.
 */
public final class R$string {
  public static int emptyState_defaultDescription = 0x7f1303eb;

  public static int emptyState_defaultTitle = 0x7f1303ec;

  private R$string() {
  }
}
