package com.instacart.shopper.communication;

/**
 * Integer resource ID. This field holds the resource's identifier, not the length itself.
 */
public final class R$integer {
  public static int max_chat_message_length = 2131427387;

  private R$integer() {
  }
}
