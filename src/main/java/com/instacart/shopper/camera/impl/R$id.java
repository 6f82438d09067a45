package com.instacart.shopper.camera.impl;

/**
 * These are view ID handles; each one matches only views tagged with that ID.
 */
public final class R$id {
  public static int camera = 0x7f0a01a3;

  public static int hint = 0x7f0a0546;

  public static int nav_bar = 0x7f0a0918;

  private R$id() {
  }
}
