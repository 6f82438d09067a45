package com.instacart.shopper.picking.item.quantify.impl;

public final class R$layout {
  /**
   * ActivityItemQuantifyBinding holds the views of this layout.
   */
  public static int activity_item_quantify = 2131558496;

  private R$layout() {
  }
}
