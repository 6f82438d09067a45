package com.instacart.shopper.referrals.impl;

/**
 * Fields are non-final, so they cannot be switch case labels.
 */
public final class R$drawable {
  public static int gray_border = 2131231777;

  public static int gray_button = 2131231778;

  public static int referral_illustration = 2131232476;

  private R$drawable() {
  }
}
