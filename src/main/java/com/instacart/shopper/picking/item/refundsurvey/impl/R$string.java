package com.instacart.shopper.picking.item.refundsurvey.impl;

/**
 * These are string resource ids; resolve them with getString to get the text.
 */
public final class R$string {
  public static int is_refund_reason_prompt_text = 0x7f13090a;

  public static int please_explain_why = 0x7f130d99;

  private R$string() {
  }
}
