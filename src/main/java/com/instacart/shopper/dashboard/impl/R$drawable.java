package com.instacart.shopper.dashboard.impl;

/**
 * Drawable ids for dashboard cards; values rise strictly in declaration order.
 */
public final class R$drawable {
  public static int banner_card_background = 2131230922;

  /**
   * The first and other button borders are separate entries with consecutive values.
   */
  public static int border_card_button_first = 2131230942;

  public static int border_card_button_other = 2131230943;

  public static int border_card_shift_lead = 2131230944;

  public static int circle_teal = 2131230994;

  public static int divider_spacing_micro = 2131231468;

  public static int is_info_mini = 2131232158;

  public static int is_referral_card_bg = 2131232179;

  public static int is_referral_icon_small = 2131232180;

  public static int promotion_banner_background = 2131232469;

  private R$drawable() {
  }
}
