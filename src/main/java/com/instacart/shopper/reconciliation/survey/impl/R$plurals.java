package com.instacart.shopper.reconciliation.survey.impl;

/**
 * A plurals id must be resolved with a quantity, for example getQuantityString, not getString.
 */
public final class R$plurals {
  public static int reconciliation_survey_review_count_text = 2131820619;

  private R$plurals() {
  }
}
