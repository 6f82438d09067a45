package com.instacart.design.camera;

/**
 * Drawable resource IDs. None are final, so an assignment elsewhere would change the value every
 * reader sees.
 */
public final class R$drawable {

  public static int ds_camera_image_thumb_placeholder = 2131231499;

  public static int ds_capture = 2131231501;

  public static int ds_capture_pressed = 2131231505;

  public static int ds_capture_selector = 2131231507;

  public static int ds_oval_frame_active = 2131231644;

  public static int ds_oval_frame_default = 2131231645;

  public static int ds_rectangle_frame_active = 2131231685;

  public static int ds_rectangle_frame_default = 2131231686;

  public static int ds_rectangle_frame_strip = 2131231687;

  public static int ds_rounded_background = 2131231688;

  /**
   * Private, so no other class can instantiate it.
   */
  private R$drawable() {
  }
}
