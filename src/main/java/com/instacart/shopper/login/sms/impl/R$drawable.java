package com.instacart.shopper.login.sms.impl;

/**
 * Fields are not final, so reads are not inlined into callers at compile time.
 */
public final class R$drawable {
  public static int passkey_icon = 0x7f0806c2;

  private R$drawable() {
  }
}
