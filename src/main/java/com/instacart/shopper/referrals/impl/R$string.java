package com.instacart.shopper.referrals.impl;

/**
 * String ids for the referral screens. Fields are non-final, so they cannot be switch case labels.
 */
public final class R$string {
  public static int active = 2131951660;

  public static int completed = 2131952252;

  public static int copied = 2131952315;

  public static int copy = 2131952317;

  public static int expired = 2131952690;

  public static int refer_a_friend = 2131955208;

  public static int referral_history = 2131955209;

  public static int referral_shareText = 2131955210;

  public static int referral_terms_apply = 2131955211;

  public static int share_invites = 2131955647;

  public static int view_history = 2131956713;

  public static int you_earned = 2131956795;

  private R$string() {
  }
}
