package com.instacart.shopper.checkout.barcode.fullscreen.impl;

public final class R$layout {
  public static int activity_fullscreen_tracking_card = 0x7f0d004c;

  private R$layout() {
  }
}
