package com.instacart.shopper.consent.support.impl;

/**
 * IDs of array resources. Each must be resolved through Resources before its items can be read.
 */
public final class R$array {
  private R$array() {
  }

  public static int consent_sdk_analytics_descriptions = 0x7f030002;

  public static int consent_sdk_analytics_titles = 0x7f030003;

  public static int consent_sdk_essential_descriptions = 0x7f030004;

  public static int consent_sdk_essential_titles = 0x7f030005;
}
