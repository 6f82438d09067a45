package com.instacart.shopper.picking.item.quantify.multiscan;

/**
 * Layout resource IDs for the three multiscan screens.
 */
public final class R$layout {
  public static int activity_multi_scan_packages = 2131558507;

  public static int activity_multiscan_input = 2131558508;

  public static int activity_multiscan_quantity_input = 2131558509;

  private R$layout() {
  }
}
