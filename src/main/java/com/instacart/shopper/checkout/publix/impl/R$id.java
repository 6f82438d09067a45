package com.instacart.shopper.checkout.publix.impl;

/**
 * None of these view ids is final, so none is a compile-time constant and none can be used where
 * Java requires one, such as a switch case label.
 */
public final class R$id {
  public static int btn = 0x7f0a0173;

  public static int cannot_scan = 0x7f0a01d1;

  public static int header = 0x7f0a0513;

  public static int helper_icon = 0x7f0a0541;

  public static int overlay = 0x7f0a09b2;

  public static int recycler = 0x7f0a0a64;

  public static int scan_view = 0x7f0a0b23;

  public static int sheet_content = 0x7f0a0b8d;

  public static int topNav = 0x7f0a0cfe;

  public static int top_nav_bar = 0x7f0a0d07;

  private R$id() {
  }
}
