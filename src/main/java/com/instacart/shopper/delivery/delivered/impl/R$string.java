package com.instacart.shopper.delivery.delivered.impl;

/**
 * Three string IDs. The private constructor keeps the class from being instantiated.
 */
public final class R$string {
  public static int dd_body = 2131952414;

  public static int dd_btn_primary = 2131952415;

  public static int dd_title = 2131952416;

  private R$string() {
  }
}
