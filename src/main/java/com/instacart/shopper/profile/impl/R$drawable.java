package com.instacart.shopper.profile.impl;

/**
 * Drawable resource IDs. Each int is a handle for a resource lookup, not image data.
 */
public final class R$drawable {
  public static int bg_white_transparent_gradient = 2131230938;

  public static int ic_dot_filled = 2131231947;

  public static int ic_dot_unfilled = 2131231948;

  public static int ic_error_red = 2131231956;

  public static int ic_shopper_pending = 2131232057;

  public static int ic_shopper_photo = 2131232058;

  public static int is_changeprofilephoto_example = 2131232123;

  private R$drawable() {
  }
}
