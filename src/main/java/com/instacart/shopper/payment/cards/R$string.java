package com.instacart.shopper.payment.cards;

/**
 * Each field is a distinct string resource id. Resolve it through Resources; the number itself is
 * not text.
 */
public final class R$string {
  public static int header_google_pay_not_supported = 2131952948;

  public static int header_google_pay_supported = 2131952949;

  public static int marqeta_digital_card_not_provisioned = 2131954493;

  public static int marqeta_digital_card_not_supported = 2131954494;

  public static int marqeta_digital_card_pending = 2131954495;

  public static int marqeta_report_and_deactivate_card = 2131954496;

  public static int marqeta_report_card_description = 2131954497;

  public static int marqeta_report_card_title = 2131954498;

  public static int payment_cards = 2131954987;

  private R$string() {}
}
