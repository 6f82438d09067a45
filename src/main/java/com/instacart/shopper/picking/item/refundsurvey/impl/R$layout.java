package com.instacart.shopper.picking.item.refundsurvey.impl;

/**
 * This is a layout resource id for inflate or setContentView, not a View.
 */
public final class R$layout {
  public static int activity_item_refund_survey_v2 = 0x7f0d0061;

  private R$layout() {
  }
}
