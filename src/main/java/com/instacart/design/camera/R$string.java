package com.instacart.design.camera;

/**
 * String resource IDs; the private constructor blocks instances from outside.
 */
public final class R$string {

  public static int ds_camera_capture_button = 2131952521;

  public static int ds_camera_no_sensors = 2131952522;

  private R$string() {
  }
}
