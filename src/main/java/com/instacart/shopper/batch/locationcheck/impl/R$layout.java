package com.instacart.shopper.batch.locationcheck.impl;

/**
 * Layout ids for the location check screen and for one row of its list.
 */
public final class R$layout {
  private R$layout() {
  }

  public static int is_activity_batch_locationcheck = 2131558909;

  public static int is_batch_locationcheck_row = 2131558933;
}
