package com.instacart.shopper.earnings.health.care.subsidy.impl;

/**
 * String ids for the camera and photo submission texts. This class is never instantiated.
 */
public final class R$string {
  public static int capture = 2131952122;

  public static int get_camera_close = 2131952879;

  public static int multiPhoto_addAnother = 2131954753;

  public static int multiPhoto_error_body = 2131954754;

  public static int multiPhoto_error_title = 2131954755;

  public static int multiPhoto_submitPhoto = 2131954756;

  public static int multiPhoto_submitPhotos = 2131954757;

  public static int submission_continue = 2131956213;

  private R$string() {
  }
}
