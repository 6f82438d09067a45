package com.instacart.shopper.health.impl;

public final class R$plurals {
  private R$plurals() {
  }

  public static int evidence_submit_photo = 0x7f110012;
}
