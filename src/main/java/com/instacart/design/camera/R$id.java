package com.instacart.design.camera;

/**
 * View IDs for the camera screens. The fields are static but not final, so javac does not inline
 * them and each read goes through the field.
 */
public final class R$id {

  public static int captureButton = 2131362258;

  public static int capture_caption = 2131362259;

  public static int capture_controls_barrier = 2131362260;

  public static int capture_instructions_row = 2131362261;

  public static int capture_multiphoto_carousel = 2131362262;

  public static int capture_multiphoto_divider = 2131362263;

  public static int capture_multiphoto_group = 2131362264;

  public static int flashButton = 2131362968;

  public static int frameView = 2131363023;

  public static int frozen_image_cropper_layout = 2131363036;

  public static int frozen_image_view = 2131363037;

  public static int ic_widget_interop = 2131363191;

  public static int image_review = 2131363224;

  public static int instructions_barrier = 2131363394;

  public static int previewView = 2131364373;

  public static int preview_container = 2131364374;

  public static int retake_button = 2131364505;

  public static int review_controls_container = 2131364510;

  public static int review_instructions_row = 2131364511;

  public static int submit_button = 2131364923;

  public static int switchCameraButton = 2131364938;

  public static int thumbnail = 2131365029;

  /**
   * The private constructor means no other class can create an instance; only the static fields
   * are used.
   */
  private R$id() {
  }
}
