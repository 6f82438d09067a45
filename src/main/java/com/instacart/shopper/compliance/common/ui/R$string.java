package com.instacart.shopper.compliance.common.ui;

/**
 * Holds one string resource ID. The private constructor keeps the class from being instantiated.
 */
public final class R$string {
  private R$string() {
  }

  public static int failed_to_save_toast_text = 0x7f130451;
}
