package com.instacart.shopper.checkout.intro.impl;

/**
 * Icons for orientation and instructions. Ids run consecutively in name order within each prefix:
 * 2131231929 to 2131231932, then 2131231971 to 2131231975.
 */
public final class R$drawable {
  public static int ic_checkout_orientation_intro = 2131231929;

  public static int ic_checkout_orientation_no_self_checkout = 2131231930;

  public static int ic_checkout_orientation_payment_method = 2131231931;

  public static int ic_checkout_orientation_scan_codes = 2131231932;

  public static int ic_instructions_membership_code = 2131231971;

  public static int ic_instructions_no_card = 2131231972;

  public static int ic_instructions_no_self_checkout = 2131231973;

  public static int ic_instructions_pay = 2131231974;

  public static int ic_instructions_self_checkout = 2131231975;

  private R$drawable() {
  }
}
