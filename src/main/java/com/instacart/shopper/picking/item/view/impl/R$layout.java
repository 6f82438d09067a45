package com.instacart.shopper.picking.item.view.impl;

/**
 * Layout ids for the large and small test item layouts.
 */
public final class R$layout {
  public static int test_item_large = 2131559294;

  public static int test_item_small = 2131559295;

  private R$layout() {
  }
}
