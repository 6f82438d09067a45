package com.instacart.design.camera;

/**
 * Dimension resource IDs. The fields are not final, so they are not compile-time constants and
 * cannot label switch cases.
 */
public final class R$dimen {

  public static int ds_camera_thumb = 2131165418;

  public static int ds_frame_id_additional_vertical_padding = 2131165439;

  public static int ds_frame_oval_padding = 2131165440;

  public static int ds_frame_radius = 2131165441;

  public static int ds_frame_rectangle_padding = 2131165442;

  public static int ds_frame_selfie_additional_vertical_padding = 2131165443;

  public static int ds_frame_strip_offset = 2131165444;

  public static int ds_frame_stroke_width = 2131165445;

  /**
   * Private constructor prevents instantiation.
   */
  private R$dimen() {
  }
}
