package com.instacart.shopper.checkout.bypass.failure.impl;

/**
 * Refund, order-canceled and batch-canceled each have title, header and button strings. Only the
 * batch-canceled button name ends in _dashboard.
 */
public final class R$string {
  public static int is_bypassActionRequired_buttonBatchCanceled_dashboard = 0x7f1306f8;

  public static int is_bypassActionRequired_buttonOrderCanceled = 0x7f1306f9;

  public static int is_bypassActionRequired_buttonRefund = 0x7f1306fa;

  public static int is_bypassActionRequired_confirmationSheetTitle = 0x7f1306fb;

  public static int is_bypassActionRequired_headerBatchCanceled = 0x7f1306fc;

  public static int is_bypassActionRequired_headerOrderCanceled = 0x7f1306fd;

  public static int is_bypassActionRequired_headerRefund = 0x7f1306fe;

  public static int is_bypassActionRequired_titleBatchCanceled = 0x7f1306ff;

  public static int is_bypassActionRequired_titleOrderCanceled = 0x7f130700;

  public static int is_bypassActionRequired_titleRefund = 0x7f130701;

  public static int text_refunded = 0x7f1312df;

  public static int text_yes = 0x7f13133f;

  private R$string() {
  }
}
