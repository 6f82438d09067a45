package com.instacart.shopper.remove.batch.impl;

/**
 * Holds three layout IDs; the private constructor blocks instances.
 */
public final class R$layout {
  public static int activity_remove_batch = 2131558525;

  public static int holder_model_ds_input = 2131558844;

  public static int holder_model_ds_row = 2131558845;

  private R$layout() {
  }
}
