package com.instacart.shopper.delivery.scan.impl;

/**
 * Plural resources are read with a count, so the wording can change with the quantity.
 */
public final class R$plurals {
  public static int ds_sheet_bags_title = 0x7f11000f;

  public static int ds_sheet_item_title = 0x7f110010;

  public static int ds_sheet_labels_title = 0x7f110011;

  private R$plurals() {
  }
}
