package com.instacart.shopper.location.impl;

public final class R$drawable {
  public static int is_notif_location = 2131232165;

  private R$drawable() {
  }
}
