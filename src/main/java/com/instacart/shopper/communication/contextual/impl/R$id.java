package com.instacart.shopper.communication.contextual.impl;

/**
 * View IDs for contextual communication. Each field is a resource identifier, and none is final,
 * so other classes read it at run time.
 */
public final class R$id {
  public static int contextualComms_banner_row = 2131362587;

  public static int contextualComms_button = 2131362588;

  public static int contextualComms_edit = 2131362589;

  public static int contextualComms_recycler = 2131362590;

  public static int contextualComms_replacement = 2131362591;

  public static int contextualComms_sendLayout = 2131362592;

  private R$id() {
  }
}
