package com.instacart.shopper.voip.impl;

/**
 * Drawable IDs for the call screen; the button background has separate enabled and disabled IDs,
 * and none are compile-time constants.
 */
public final class R$drawable {
  public static int ic_close_white = 2131231941;

  public static int ic_end_call = 2131231954;

  public static int ic_mute = 2131231998;

  public static int ic_speaker = 2131232060;

  public static int ic_wifi_call = 2131232077;

  public static int voip_button_background_disabled = 2131232898;

  public static int voip_button_background_enabled = 2131232899;

  private R$drawable() {
  }
}
