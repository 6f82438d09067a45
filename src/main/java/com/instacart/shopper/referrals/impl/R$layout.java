package com.instacart.shopper.referrals.impl;

/**
 * Layout ids for inflation. Fields are non-final, so they cannot be switch case labels.
 */
public final class R$layout {
  public static int activity_referrals = 2131558522;

  public static int activity_referrals_history = 2131558523;

  public static int referral_section_completed = 2131559182;

  private R$layout() {
  }
}
