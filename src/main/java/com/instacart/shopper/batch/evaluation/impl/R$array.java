package com.instacart.shopper.batch.evaluation.impl;

public final class R$array {
  /**
   * This is an array resource ID, and it must be read through the Resources array getters.
   */
  public static int assignment_decline_survey_reasons=0x7f030001;

  private R$array() {
  }
}
