package com.instacart.shopper.picking.item.scan.impl;

/**
 * Drawable resource ids used by the item scan screens. The class is never instantiated.
 */
public final class R$drawable {
  public static int button_black_flat = 0x7f0800f4;

  public static int ocr_guidance = 0x7f080690;

  private R$drawable() {
  }
}
