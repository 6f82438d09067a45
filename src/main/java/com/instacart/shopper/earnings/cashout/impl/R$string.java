package com.instacart.shopper.earnings.cashout.impl;

/**
 * String resource ids, read at runtime from these non-final fields. The private constructor
 * prevents instances.
 */
public final class R$string {
  public static int is_instant_cashout_disclose_text = 2131953617;

  public static int is_instant_cashout_disclose_text_first = 2131953618;

  public static int is_instant_cashout_transfer = 2131953620;

  public static int is_transfer_to = 2131954161;

  public static int orientation_cashout_tips_description = 2131954856;

  public static int orientation_cashout_tips_title = 2131954857;

  public static int orientation_close = 2131954870;

  private R$string() {
  }
}
