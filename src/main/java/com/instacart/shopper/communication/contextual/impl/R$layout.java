package com.instacart.shopper.communication.contextual.impl;

/**
 * Layout resource ID for the contextual communication dialog.
 */
public final class R$layout {
  public static int contextual_comms_dialog = 2131558664;

  private R$layout() {
  }
}
