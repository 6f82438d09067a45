package com.instacart.shopper.payment.card.interstitial.impl;

/**
 * Fields are static but not final, so they cannot be used as switch constants.
 */
public final class R$id {
  public static int action = 2131361903;

  public static int description = 2131362678;

  public static int image = 2131363217;

  public static int title = 2131365069;

  public static int virtual_card_orientation = 2131365290;

  private R$id() {
  }
}
