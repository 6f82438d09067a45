package com.instacart.shopper.health.impl;

public final class R$string {
  private R$string() {
  }

  public static int evidence_add_more = 0x7f13042b;

  public static int evidence_preview = 0x7f13042c;

  public static int evidence_retake_photo = 0x7f13042d;

  public static int vaccine_stipend_no_connectivity = 0x7f1313d5;
}
