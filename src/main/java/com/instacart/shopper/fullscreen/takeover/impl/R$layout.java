package com.instacart.shopper.fullscreen.takeover.impl;

/**
 * Layout resource IDs for the two screens; the holder is never instantiated.
 */
public final class R$layout {
  public static int activity_fullscreen_info_message = 2131558474;

  public static int activity_fullscreen_takeover = 2131558475;

  private R$layout() {
  }
}
