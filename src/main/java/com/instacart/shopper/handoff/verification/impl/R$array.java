package com.instacart.shopper.handoff.verification.impl;

public final class R$array {
  private R$array() {
  }

  public static int handoff_verification_rx_verification_relationship_array = 0x7f030006;
}
