package com.instacart.shopper.receipt_ocr;

/**
 * Fields are non-final, so they cannot be switch case labels.
 */
public final class R$string {
  public static int ocr_camera_unavailable = 2131954811;

  private R$string() {
  }
}
