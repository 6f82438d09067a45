package com.instacart.shopper.topnav.overflow.menu.item.impl;

/**
 * String IDs for the overflow sheet rows. Four of them share values with the compose toolbar
 * module.
 */
public final class R$string {
  private R$string() {
  }

  public static int batch_details = 2131951984;

  public static int dashboard = 2131952406;

  public static int text_contact_dispatch = 2131956334;

  public static int text_help_center = 2131956374;

  public static int text_safety_tools = 2131956463;
}
