package com.instacart.shopper.voip.impl;

/**
 * View IDs for the call screen; each of the end call, mute and speaker buttons has a matching
 * label ID.
 */
public final class R$id {
  public static int voip_end_call_button = 2131365304;

  public static int voip_end_call_label = 2131365305;

  public static int voip_mute_button = 2131365306;

  public static int voip_mute_label = 2131365307;

  public static int voip_progress_bar = 2131365308;

  public static int voip_speaker_button = 2131365309;

  public static int voip_speaker_label = 2131365310;

  public static int voip_toolbar = 2131365311;

  private R$id() {
  }
}
