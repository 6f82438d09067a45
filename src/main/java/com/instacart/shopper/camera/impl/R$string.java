package com.instacart.shopper.camera.impl;

/**
 * These are string resource handles, lookup keys rather than text; resolve them with getString.
 */
public final class R$string {
  public static int is_done = 0x7f13077f;

  public static int is_maxPhotos_message = 0x7f130816;

  public static int is_maxPhotos_title = 0x7f130817;

  public static int text_retake = 0x7f1312ea;

  public static int text_submit = 0x7f131322;

  private R$string() {
  }
}
