package com.instacart.design.camera;

/**
 * The fields are non-final ints, so they cannot serve as switch labels.
 */
public final class R$color {

  public static int ds_active_frame = 2131099821;

  public static int ds_default_frame = 2131099893;

  private R$color() {
  }
}
