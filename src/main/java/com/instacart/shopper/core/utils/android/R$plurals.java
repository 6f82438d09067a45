package com.instacart.shopper.core.utils.android;

/**
 * Plural resource IDs. Resolve them with getQuantityString(id, count, ...) so the count selects
 * the grammatical form.
 */
public final class R$plurals {
  private R$plurals() {
  }

  public static int formatted_hrs = 0x7f110018;

  public static int formatted_mins = 0x7f11001a;

  public static int formatted_secs = 0x7f11001b;

  public static int is_num_items = 0x7f110026;

  public static int is_num_orders = 0x7f110027;

  public static int is_num_units = 0x7f11002a;

  public static int is_photos = 0x7f11002e;

  public static int is_plural_orders = 0x7f110031;
}
