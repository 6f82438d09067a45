package com.instacart.shopper.lfw.info.sheet.impl;

public final class R$string {
  public static int error_cta = 2131952645;

  public static int error_message = 2131952653;

  public static int error_title = 2131952672;

  private R$string() {
  }
}
