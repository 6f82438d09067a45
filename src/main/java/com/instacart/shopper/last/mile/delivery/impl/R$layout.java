package com.instacart.shopper.last.mile.delivery.impl;

public final class R$layout {
  public static int activity_last_mile_intro = 2131558500;

  public static int call_store_model = 2131558594;

  /**
   * Private constructor; only the two layout ids live here.
   */
  private R$layout() {}
}
