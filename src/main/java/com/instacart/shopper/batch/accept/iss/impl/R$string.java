package com.instacart.shopper.batch.accept.iss.impl;

/**
 * String IDs for batch acceptance. The IDs shown rise in name order across modules. That is why
 * batchAcceptRunner_ (2131951973) comes before batch_accept_items_and_units (2131951981), and
 * is_accept (2131953303) comes much later. Names with different prefixes are separate keys, so
 * keep each name exactly as declared.
 */
public final class R$string {
  private R$string() {
  }

  public static int batchAcceptRunner_replacementConfirmation_missingName = 2131951973;

  public static int batchTag_description_advancePicking = 2131951979;

  public static int batchTag_description_topUp = 2131951980;

  public static int batch_accept_items_and_units = 2131951981;

  public static int is_accept = 2131953303;

  public static int is_accept_format = 2131953304;

  public static int is_accept_handoff = 2131953305;

  public static int is_alcohol = 2131953318;

  public static int is_batchAcceptRunner_footerInterruptionCustomer = 2131953335;

  public static int is_batchAcceptRunner_footerInterruptionDriver = 2131953336;

  public static int is_batchAcceptRunner_replacementConfirmation_subtitle = 2131953337;

  public static int is_batchAcceptRunner_replacementConfirmation_title = 2131953338;

  public static int is_batchAcceptRunner_serviceMessage = 2131953339;

  public static int is_batchAcceptRunner_titleInterruptionCustomer = 2131953340;

  public static int is_batchAcceptRunner_titleInterruptionDriver = 2131953341;

  public static int is_batchAccept_section_format = 2131953342;

  public static int is_batchAcceptance_confirmationDialog_primaryBtnText = 2131953343;

  public static int is_batchAcceptance_deliveryLabel_format = 2131953344;

  public static int is_newOrderAccept_customer_approaching_title = 2131953690;

  public static int is_newOrderAccept_decline_stillBusy = 2131953691;

  public static int is_newOrderAccept_driver_approaching_title = 2131953692;

  public static int is_newOrderAccept_handoff_to_customer_title = 2131953693;

  public static int is_newOrderAccept_handoff_to_driver_title = 2131953694;

  public static int is_take_break = 2131954137;

  public static int split_order = 2131955784;
}
