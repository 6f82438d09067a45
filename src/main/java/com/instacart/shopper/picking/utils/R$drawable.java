package com.instacart.shopper.picking.utils;

/**
 * Drawable resource IDs. Load them through ContextCompat.getDrawable rather than treating them as
 * images.
 */
public final class R$drawable {
  private R$drawable() {
  }

  public static int border_gray_sides_bg_white = 2131230950;

  public static int divider_spacing = 2131231465;

  public static int ic_carrot = 2131231919;

  public static int ic_ds_flashing = 2131231950;

  public static int missing_item = 2131232329;

  public static int picking_item_image_placeholder = 2131232460;
}
