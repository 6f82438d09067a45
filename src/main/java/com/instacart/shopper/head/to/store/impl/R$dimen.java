package com.instacart.shopper.head.to.store.impl;

public final class R$dimen {
  private R$dimen() {
  }

  public static int map_marker_size = 0x7f07041c;
}
