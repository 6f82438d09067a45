package com.instacart.shopper.automate.scan.simulator.impl;

/**
 * Static but not final, so these IDs cannot be switch case labels.
 */
public final class R$string {
  public static int barcode_input_hint = 0x7f13015f;

  public static int barcode_input_submit = 0x7f130160;

  private R$string() {
  }
}
