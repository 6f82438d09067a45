package com.instacart.shopper.payment.card.interstitial.impl;

/**
 * Only orientation steps 2 and 3 have an image here. Fields are not final, so they cannot serve as
 * switch case labels.
 */
public final class R$drawable {
  public static int payment_card_interstitial_physical_card_image = 2131232455;

  public static int payment_card_interstitial_virtual_complete_image = 2131232456;

  public static int virtual_card_orientation_2_image = 2131232896;

  public static int virtual_card_orientation_3_image = 2131232897;

  private R$drawable() {
  }
}
