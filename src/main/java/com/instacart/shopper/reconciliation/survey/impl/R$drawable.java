package com.instacart.shopper.reconciliation.survey.impl;

/**
 * Fields are non-final, so they cannot be switch case labels.
 */
public final class R$drawable {
  public static int survey_intro_image = 2131232867;

  public static int survey_intro_orientation = 2131232868;

  private R$drawable() {
  }
}
