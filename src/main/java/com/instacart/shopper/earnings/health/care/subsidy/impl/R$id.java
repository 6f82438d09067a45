package com.instacart.shopper.earnings.health.care.subsidy.impl;

/**
 * View ids for the multi-photo, evidence-list and status screens. The fields are non-final, so
 * they cannot appear in switch case labels. Compare them with if/else instead.
 */
public final class R$id {
  public static int healthCare_multiPhoto_2_cameraFrame = 2131363112;

  public static int healthCare_multiPhoto_2_cameraView = 2131363113;

  public static int healthCare_multiPhoto_2_cameraView_stub = 2131363114;

  public static int healthCare_multiPhoto_cameraButton = 2131363115;

  public static int healthCare_multiPhoto_close = 2131363116;

  public static int healthCare_multiPhoto_divider = 2131363117;

  public static int healthCare_multiPhoto_progress = 2131363118;

  public static int healthcare_subsidy_evidence_list_button = 2131363119;

  public static int healthcare_subsidy_evidence_list_description = 2131363120;

  public static int healthcare_subsidy_evidence_list_errorView = 2131363121;

  public static int healthcare_subsidy_evidence_list_info = 2131363122;

  public static int healthcare_subsidy_evidence_list_rv = 2131363123;

  public static int healthcare_subsidy_evidence_list_title = 2131363124;

  public static int healthcare_subsidy_evidence_list_topbar = 2131363125;

  public static int healthcare_subsidy_status_body = 2131363126;

  public static int healthcare_subsidy_status_button = 2131363127;

  public static int healthcare_subsidy_status_errorView = 2131363128;

  public static int healthcare_subsidy_status_illustration = 2131363129;

  public static int healthcare_subsidy_status_title = 2131363130;

  public static int healthcare_subsidy_status_topbar = 2131363131;

  private R$id() {
  }
}
