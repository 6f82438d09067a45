package com.instacart.shopper.picking.item.refundsurvey.impl;

/**
 * This is a style resource id, meant to be applied as a style rather than read as a number.
 */
public final class R$style {
  public static int is_survey_radio_button = 0x7f140738;

  private R$style() {
  }
}
