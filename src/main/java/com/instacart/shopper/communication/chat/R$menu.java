package com.instacart.shopper.communication.chat;

/**
 * Menu resource ID. Not final, so callers read the current value at run time.
 */
public final class R$menu {
  public static int is_chat = 2131689479;

  private R$menu() {
  }
}
