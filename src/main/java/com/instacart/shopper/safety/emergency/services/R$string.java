package com.instacart.shopper.safety.emergency.services;

/**
 * String resource IDs for the urgent-assistance and 911 request labels.
 */
public final class R$string {
  public static int text_get_urgent_assistance = 2131956370;

  public static int text_request_911_services = 2131956456;

  private R$string() {
  }
}
