package com.instacart.shopper.picking.item.refundsurvey.impl;

/**
 * Each field is a view id for findViewById, not a position or count.
 */
public final class R$id {
  public static int btnRefund = 0x7f0a017b;

  public static int epoxy_recyclerview = 0x7f0a043b;

  public static int navigationLayout = 0x7f0a091c;

  private R$id() {
  }
}
