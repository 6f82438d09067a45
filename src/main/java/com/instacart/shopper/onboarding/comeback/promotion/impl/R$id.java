package com.instacart.shopper.onboarding.comeback.promotion.impl;

/**
 * View IDs used by the promotion layouts. Each is a non-final static int, so it works for runtime
 * lookups like findViewById but cannot be a switch case label.
 */
public final class R$id {
  public static int banner_content = 2131362071;

  public static int banner_image = 2131362072;

  public static int bottom_row = 2131362137;

  public static int button_footer = 2131362192;

  public static int comeback_promo_view = 2131362537;

  public static int confetti = 2131362548;

  public static int header = 2131363091;

  public static int loading_view = 2131363959;

  public static int main_content = 2131363979;

  public static int main_content_scroll_view = 2131363980;

  public static int message = 2131364042;

  public static int promotion_content = 2131364404;

  public static int subheader = 2131364919;

  public static int top_nav_bar = 2131365127;

  private R$id() {
  }
}
