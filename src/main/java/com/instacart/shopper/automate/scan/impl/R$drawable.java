package com.instacart.shopper.automate.scan.impl;

/**
 * Static but not final, so these are not compile-time constants and cannot serve as switch case
 * labels.
 */
public final class R$drawable {
  public static int ic_scan_item = 0x7f080533;

  /**
   * A private constructor keeps this class a holder of static values only.
   */
  private R$drawable() {
  }
}
