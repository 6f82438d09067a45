package com.instacart.shopper.picking.item.search.impl;

/**
 * View ids inside activity_item_search_v2, matching the fields of ActivityItemSearchV2Binding.
 */
public final class R$id {
  public static int epoxy_recyclerview = 0x7f0a043b;

  public static int navigationLayout = 0x7f0a091c;

  public static int network_connectivity_banner = 0x7f0a092f;

  public static int search_bar = 0x7f0a0b47;

  private R$id() {
  }
}
