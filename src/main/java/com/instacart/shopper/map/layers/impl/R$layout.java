package com.instacart.shopper.map.layers.impl;

/**
 * One layout ID; instances are blocked by the private constructor.
 */
public final class R$layout {
  public static int zone_map_layer_map_marker = 0x7f0d03ed;

  private R$layout() {
  }
}
