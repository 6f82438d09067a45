package com.instacart.shopper.reconciliation.survey.impl;

/**
 * Ids with the _v2 and _no_name suffixes are separate resources from their base names, not
 * aliases. Fields are non-final, so they cannot be switch case labels.
 */
public final class R$string {
  public static int reconciliation_action_view_order = 2131955197;

  public static int reconciliation_intro_orientation_subtitle = 2131955198;

  public static int reconciliation_intro_orientation_title = 2131955199;

  public static int reconciliation_survey_feedback_response_content = 2131955200;

  public static int reconciliation_survey_feedback_response_title = 2131955201;

  public static int reconciliation_survey_issue_message_hint = 2131955202;

  public static int reconciliation_survey_issue_quantity = 2131955203;

  public static int reconciliation_survey_issue_quantity_v2 = 2131955204;

  public static int reconciliation_survey_review_text = 2131955205;

  public static int reconciliation_survey_review_text_no_name = 2131955206;

  public static int submit_button_label = 2131956215;

  private R$string() {
  }
}
