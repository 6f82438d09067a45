package com.instacart.shopper.camera.impl;

/**
 * This is a layout resource handle; pass it to an inflation call.
 */
public final class R$layout {
  public static int activity_camera = 0x7f0d002d;

  private R$layout() {
  }
}
