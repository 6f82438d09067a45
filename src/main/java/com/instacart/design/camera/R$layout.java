package com.instacart.design.camera;

/**
 * Layout resource IDs; read them through these fields rather than copying the numbers.
 */
public final class R$layout {

  public static int ds_internal_camera = 2131558697;

  public static int ds_internal_camera_preview = 2131558698;

  public static int ds_internal_camera_thumb = 2131558699;

  public static int ds_internal_compose_interop = 2131558701;

  private R$layout() {
  }
}
