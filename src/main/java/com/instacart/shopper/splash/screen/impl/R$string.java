package com.instacart.shopper.splash.screen.impl;

/**
 * String ids for the terms of service sheet; the class cannot be instantiated.
 */
public final class R$string {
  public static int terms_of_service_sheet_button_label = 0x7f131235;

  public static int terms_of_service_sheet_description = 0x7f131236;

  public static int terms_of_service_sheet_title = 0x7f131237;

  private R$string() {
  }
}
