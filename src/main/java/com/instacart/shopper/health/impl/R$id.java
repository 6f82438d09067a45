package com.instacart.shopper.health.impl;

public final class R$id {
  private R$id() {
  }

  public static int app_bar_guideline = 0x7f0a00cf;

  public static int btn_back = 0x7f0a0180;

  public static int btn_take_photo = 0x7f0a0185;

  public static int evidence_camera = 0x7f0a0463;

  public static int evidence_camera_frame = 0x7f0a0464;

  public static int evidence_progress = 0x7f0a0465;

  public static int vaccine_stipend_action_container = 0x7f0a0d86;

  public static int vaccine_stipend_action_primary = 0x7f0a0d87;

  public static int vaccine_stipend_action_secondary = 0x7f0a0d88;

  public static int vaccine_stipend_content = 0x7f0a0d89;

  public static int vaccine_stipend_layout = 0x7f0a0d8a;
}
