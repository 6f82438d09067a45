package com.instacart.shopper.batch.locationcheck.impl;

/**
 * String ids for this module. Access them only through the static fields, because instances cannot
 * be created.
 */
public final class R$string {
  private R$string() {
  }

  public static int is_batchLocationCheck_title = 2131953346;

  public static int is_confirm_store = 2131953478;

  public static int is_miles_away = 2131953688;
}
