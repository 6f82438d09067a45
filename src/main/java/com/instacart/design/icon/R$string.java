package com.instacart.design.icon;

/**
 * These resolve per locale at run time. getString with arguments fills any format placeholders in
 * the text.
 */
public final class R$string {
  public static int ds_add_blank_to_context_button = 0x7f130387;

  public static int ds_decrease_quantity_in_context = 0x7f130396;

  public static int ds_increase_quantity_in_context = 0x7f13039c;

  public static int ds_items_in_context = 0x7f1303a3;

  public static int ds_quantity_units_item_in_context_change_quantity_button = 0x7f1303a4;

  public static int ds_remove_item_from_context = 0x7f1303a6;

  private R$string() {
  }
}
