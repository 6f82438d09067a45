package com.telvaren.coreui;

public final class R$menu {
  private R$menu() {}

  /**
   * 0x7f0f0000 is nonzero, so it never matches an unset id of 0.
   */
  public static int environment_strip = 0x7f0f0000;
}
