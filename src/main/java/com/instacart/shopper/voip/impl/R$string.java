package com.instacart.shopper.voip.impl;

/**
 * String IDs for call notifications and the call screen. Incoming and ongoing notification titles
 * each have a separate _empty variant, so callers must pick the right one; the fields are not
 * constants and cannot be case labels.
 */
public final class R$string {
  public static int incoming_voice_call_notification_accept = 2131953119;

  public static int incoming_voice_call_notification_channel_title = 2131953120;

  public static int incoming_voice_call_notification_decline = 2131953121;

  public static int incoming_voice_call_notification_title = 2131953122;

  public static int incoming_voice_call_notification_title_empty = 2131953123;

  public static int ongoing_voice_call_notification_channel_title = 2131954821;

  public static int ongoing_voice_call_notification_content = 2131954822;

  public static int ongoing_voice_call_notification_title = 2131954823;

  public static int ongoing_voice_call_notification_title_empty = 2131954824;

  public static int voice_call_error = 2131956727;

  public static int voice_call_finished = 2131956728;

  public static int voip_end_call = 2131956729;

  public static int voip_mute = 2131956730;

  public static int voip_permission_denied = 2131956731;

  public static int voip_speaker = 2131956732;

  private R$string() {
  }
}
