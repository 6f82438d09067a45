package com.instacart.shopper.core.utils.android;

public final class R$id {
  private R$id() {
  }

  /**
   * Compare this value with a view or menu item ID. It is not resolved through Resources.
   */
  public static int action_open_help = 0x7f0a0087;
}
