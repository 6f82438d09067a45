package com.instacart.shopper.settings.impl;

/**
 * Holds a plural string id. Resolve it with a quantity so Android picks the matching plural form.
 */
public final class R$plurals {
  public static int settings_debug_indicator = 2131820622;

  private R$plurals() {
  }
}
