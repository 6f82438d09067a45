package com.instacart.shopper.checkout.bypass.failure.impl;

/**
 * Ids mix snake_case and camelCase, as in is_bypassActionRequired_button. References must match
 * that spelling exactly.
 */
public final class R$id {
  public static int is_action_quick_help = 0x7f0a065c;

  public static int is_bypassActionRequired_button = 0x7f0a068a;

  public static int is_bypassActionRequired_headerBadge = 0x7f0a068b;

  public static int is_bypassActionRequired_headerText = 0x7f0a068c;

  public static int is_bypassActionRequired_orderItemRow = 0x7f0a068d;

  public static int is_bypassActionRequired_progress = 0x7f0a068e;

  public static int is_bypassActionRequired_recycler = 0x7f0a068f;

  private R$id() {
  }
}
