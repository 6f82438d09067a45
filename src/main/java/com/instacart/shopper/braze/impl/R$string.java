package com.instacart.shopper.braze.impl;

/**
 * These two string handles hold different values, so reading one never yields the other's text.
 */
public final class R$string {
  public static int com_braze_api_key = 0x7f13023f;

  public static int ic_braze_api_key = 0x7f1305bf;

  private R$string() {
  }
}
