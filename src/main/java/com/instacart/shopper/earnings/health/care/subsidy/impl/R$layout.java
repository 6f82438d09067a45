package com.instacart.shopper.earnings.health.care.subsidy.impl;

/**
 * Layout ids for the subsidy screens and the camera view, read at runtime.
 */
public final class R$layout {
  public static int activity_health_care_multi_photo_submission = 2131558477;

  public static int activity_health_care_subsidy_evidence_list = 2131558478;

  public static int activity_health_care_subsidy_status = 2131558479;

  public static int camerax_camera_view = 2131558595;

  private R$layout() {
  }
}
