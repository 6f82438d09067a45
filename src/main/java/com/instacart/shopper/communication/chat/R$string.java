package com.instacart.shopper.communication.chat;

/**
 * String resource ID for chat. A private constructor blocks instantiation.
 */
public final class R$string {
  public static int text_chat = 2131956328;

  private R$string() {
  }
}
