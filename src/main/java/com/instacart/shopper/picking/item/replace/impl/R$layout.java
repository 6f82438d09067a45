package com.instacart.shopper.picking.item.replace.impl;

/**
 * Layout ids: activity_share_photo for the share screen, item_photo_preview for each preview slot.
 */
public final class R$layout {
  public static int activity_share_photo = 0x7f0d0086;

  public static int item_photo_preview = 0x7f0d0259;

  private R$layout() {
  }
}
