package com.instacart.shopper.core.utils.android.impl;

/**
 * Static and non-final, so a runtime reassignment changes the id every later reader sees.
 */
public final class R$string {
  public static int app_name = 2131951844;

  public static int error_while_installing_module = 2131952680;

  public static int installing_x = 2131953244;

  public static int retry = 2131955310;

  public static int status = 2131955791;

  public static int text_clear = 2131956331;

  private R$string() {
  }
}
