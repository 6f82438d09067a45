package com.instacart.shopper.batch.locationcheck.impl;

/**
 * The private constructor blocks instances. Fields are static and non-final, so their values are
 * read at runtime, not copied into callers.
 */
public final class R$id {
  private R$id() {
  }

  public static int is_batchLocationCheckRow_button = 2131363442;

  public static int is_batchLocationCheckRow_tmrow = 2131363443;

  public static int is_batchLocationCheck_button = 2131363444;

  public static int is_batchLocationCheck_progress = 2131363445;

  public static int is_batchLocationCheck_recycler = 2131363446;
}
