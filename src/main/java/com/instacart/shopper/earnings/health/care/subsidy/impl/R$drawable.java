package com.instacart.shopper.earnings.health.care.subsidy.impl;

/**
 * Drawable ids for the subsidy screens. They are non-final, so they are never inlined at compile
 * time.
 */
public final class R$drawable {
  public static int ic_camera = 2131231913;

  public static int ic_camera_button = 2131231914;

  public static int ic_camera_hint = 2131231915;

  public static int ic_info = 2131231970;

  public static int ic_retry = 2131232037;

  public static int ic_submit = 2131232066;

  private R$drawable() {
  }
}
