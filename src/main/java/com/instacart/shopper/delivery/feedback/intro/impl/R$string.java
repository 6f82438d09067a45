package com.instacart.shopper.delivery.feedback.intro.impl;

/**
 * cd_dislike and cd_like have adjacent IDs, while sheet_title lies in a separate range.
 */
public final class R$string {
  public static int cd_dislike = 2131952136;

  public static int cd_like = 2131952137;

  public static int sheet_title = 2131955648;

  private R$string() {
  }
}
