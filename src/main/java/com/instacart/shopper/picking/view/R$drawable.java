package com.instacart.shopper.picking.view;

/**
 * Drawable IDs for avatars, item status icons and row visuals. The fields are non-final ints, so
 * they can't be case labels, and mapping a status to an icon needs if/else or a lookup table.
 */
public final class R$drawable {
  public static int generic_click_selector = 2131231770;

  public static int is_avatar_artichoke = 2131232102;

  public static int is_avatar_banana = 2131232103;

  public static int is_avatar_blueberry = 2131232104;

  public static int is_avatar_brussel_sprouts = 2131232105;

  public static int is_avatar_cabbage = 2131232106;

  public static int is_avatar_grape = 2131232108;

  public static int is_avatar_lemon = 2131232109;

  public static int is_avatar_onion = 2131232110;

  public static int is_avatar_orange = 2131232111;

  public static int is_avatar_strawberry = 2131232112;

  public static int is_avatar_watermelon = 2131232113;

  public static int is_bag2_filled = 2131232116;

  public static int is_clock_filled = 2131232128;

  public static int is_customernote_bg = 2131232134;

  public static int is_pause = 2131232173;

  public static int is_status_found = 2131232197;

  public static int is_status_less_than_requested = 2131232198;

  public static int is_status_more_than_requested = 2131232199;

  public static int is_status_refunded = 2131232200;

  public static int is_status_replaced = 2131232201;

  public static int is_status_special_request = 2131232202;

  private R$drawable() {
  }
}
