package com.instacart.shopper.lfw.info.sheet.impl;

public final class R$drawable {
  public static int image_type_busyness = 2131232091;

  public static int image_type_orbit = 2131232092;

  private R$drawable() {
  }
}
