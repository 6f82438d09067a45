package com.instacart.shopper.picking.item.add.impl;

/**
 * Layout resource ID; inflate it via LayoutInflater rather than using the number.
 */
public final class R$layout {
  public static int activity_item_add = 2131558492;

  private R$layout() {
  }
}
