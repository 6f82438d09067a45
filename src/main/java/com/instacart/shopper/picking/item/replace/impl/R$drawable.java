package com.instacart.shopper.picking.item.replace.impl;

/**
 * Drawable resource ids for the item replace screens. The private constructor keeps the class from
 * being instantiated.
 */
public final class R$drawable {
  public static int aisle_photo_illustration = 0x7f0800b6;

  public static int ic_item_tag_diet_not_available = 0x7f0804e8;

  private R$drawable() {
  }
}
