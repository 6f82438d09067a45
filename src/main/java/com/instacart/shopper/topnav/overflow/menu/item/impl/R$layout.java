package com.instacart.shopper.topnav.overflow.menu.item.impl;

/**
 * Layout resource IDs for the overflow sheet and its safety toolkit entry.
 */
public final class R$layout {
  private R$layout() {
  }

  public static int badged_safety_toolkit = 2131558578;

  public static int overflow_sheet = 2131559140;
}
