package com.instacart.telvaren.inbox;

public final class R$menu {
  /**
   * Not final, so not a compile-time constant for switch labels.
   */
  public static int inbox_menu=2131689477;

  private R$menu() {}
}
