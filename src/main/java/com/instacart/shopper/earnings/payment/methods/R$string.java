package com.instacart.shopper.earnings.payment.methods;

/**
 * String ids for card errors: credit, prepaid and generic cases are separate strings.
 */
public final class R$string {
  private R$string() {
  }

  public static int is_cashout_add_card_credit_error = 2131953418;

  public static int is_cashout_add_card_error = 2131953419;

  public static int is_cashout_add_card_prepaid_error = 2131953420;

  public static int is_debit_card_saved = 2131953516;

  public static int is_instant_cashout_title = 2131953619;
}
