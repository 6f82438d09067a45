package com.instacart.shopper.edge.to.edge;

/**
 * Android view ID; refer to it by name, never by number.
 */
public final class R$id {
  public static int edge_to_edge_initial_layout_params = 0x7f0a0413;

  private R$id() {
  }
}
